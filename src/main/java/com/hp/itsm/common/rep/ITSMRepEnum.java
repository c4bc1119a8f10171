/*
 * Holds long constants in final static nested classes whose names end in DefEnum; each nested
 * class declares an enOid, many add at-prefixed fields, and the outer class adds one int. Nothing
 * here runs logic or keeps mutable state: callers read a value by its qualified name, such as
 * ITSMRepEnum.ChangeDefEnum.atStatus. Every field is static final and set from a literal, so javac
 * copies the value into each class that reads it, and an edited number reaches callers only after
 * they are recompiled. Names like atStatus recur across classes with different values, so the
 * enclosing class picks the value.
 */
package com.hp.itsm.common.rep;

/**
 * Final, and every member is static, so the class acts only as a namespace; it declares no
 * instance fields or methods, and an instance would carry nothing. The nested classes are not
 * strictly sorted by name (CodeDefEnum comes after CodeTextDefEnum, and the Ci classes after the
 * Code classes). Position has no effect, because Java resolves each constant by name.
 */
public final class ITSMRepEnum {

	/**
	 * The only int constant and the only one declared on the outer class itself; every other value
	 * is a long inside a nested class. Compared with one of those longs it widens on its own, so
	 * btObjectModel == 10L holds. Moving any long from this file into an int needs an explicit
	 * cast.
	 */
	static public final int btObjectModel = 10;

	/**
	 * The smallest shape a nested class takes here: one enOid and no at fields. Its value, 71624,
	 * would fit in an int, but like every enOid it is declared long, so code that gathers enOid
	 * values can keep them all in one long-typed variable.
	 */
	static public final class AddressTypeDefEnum {
		static public final long enOid = 71624L;
	}

	/**
	 * Mixes two value ranges. Eight at fields lie between 71476 and 71629, close to the enOid
	 * 71471, while atStreet2 is 171188. Nothing makes the values of a class contiguous, so no
	 * field may be found by adding an offset to enOid. 71471 + 5 happens to give atStreet (71476),
	 * but no such step reaches atStreet2.
	 */
	static public final class AddressDefEnum {
		static public final long enOid = 71471L;

		/**
		 * atAddressType is 71629, five above AddressTypeDefEnum.enOid (71624). Both have the same
		 * type, so passing one where the other is expected compiles and quietly names something
		 * else. The compiler cannot catch such a mix-up between any two long constants in this
		 * file.
		 */
		static public final long atAddressType = 71629L;
		static public final long atCity = 71477L;
		static public final long atCountryRegion = 71484L;
		static public final long atOrganization = 71490L;
		static public final long atPerson = 71488L;
		static public final long atStateProvince = 71478L;
		static public final long atStreet = 71476L;
		static public final long atStreet2 = 171188L;
		static public final long atZipPostalCode = 71481L;
	}

	/**
	 * From here on, many values exceed Integer.MAX_VALUE (2147483647). A literal such as
	 * 281478432555117 needs the L suffix: without it javac reads an int literal and rejects it as
	 * too large. Any int variable or 32-bit column that receives such a value loses its upper
	 * bits.
	 */
	static public final class AgreementDefEnum {
		static public final long enOid = 281478432555117L;

		static public final long atActualFinish = 281478432555127L;
		static public final long atActualStart = 281478432555126L;
		/**
		 * atAssContrOutOrg, atAssContrOutPers, atAssWorkgroup and atAssigneePerson reuse names
		 * from AssignmentDefEnum but carry different values: here atAssWorkgroup is
		 * 281484379160899, there it is 665649183. If both classes are imported with on-demand
		 * static imports, an unqualified atAssWorkgroup is ambiguous, and javac reports an error
		 * where it is used.
		 */
		static public final long atAssContrOutOrg = 281484399214608L;
		static public final long atAssContrOutPers = 281484379160895L;
		static public final long atAssWorkgroup = 281484379160899L;
		static public final long atAssigneePerson = 281484379160897L;
		static public final long atDescription = 281478432555122L;
		/**
		 * Values such as 281478432555124 lie outside the -128 to 127 range that Long.valueOf
		 * caches. Once a caller boxes two of these constants into Long objects, == compares
		 * references and can be false for equal numbers; equals, or a comparison of the primitive
		 * values, compares the numbers themselves.
		 */
		static public final long atID = 281478432555124L;
		static public final long atInformation = 281478432555123L;
		static public final long atName = 281478432555121L;
		static public final long atPrice = 281478432555125L;
		/**
		 * atPriceAlternative is 281484045255390 here and 281484045255389 on ContractDefEnum, and
		 * WorkflowDefEnum has atPlannedCostAlternative 281484045255391 and atActualCostAlternative
		 * 281484045255394. Numbers this close differ only in their last digits, so callers refer
		 * to the named constant; a copied literal with one digit off would silently name another
		 * class's field.
		 */
		static public final long atPriceAlternative = 281484045255390L;
		static public final long atProviderOrganization = 281478432555133L;
		/**
		 * atPersonReceiver (281478576799753) and atReceiverOrganization (281478576340993) equal
		 * neither the enOids of ReceiverPersonsOnAgreementDefEnum (281478576734243) and
		 * ReceiverOrganizationsOnAgreementDefEnum (281478574440477), nor the atPerson and
		 * atReceiverOrganization fields those classes declare. Each of these numbers is distinct.
		 */
		static public final long atPersonReceiver = 281478576799753L;
		static public final long atReceiverOrganization = 281478576340993L;
	}

	/**
	 * This is one of six small AnalyzedData classes, each with an enOid and one at field. Their
	 * enOids lie close together, from 281482755375112 to 281482755375147, but not in declaration
	 * order. This one, ending 119, is above the service-call variant (112) and below the incident
	 * variant (133).
	 */
	static public final class AnalyzedDataChangeDefEnum {
		static public final long enOid = 281482755375119L;

		/**
		 * In all six AnalyzedData classes the at field is five above the enOid. Here
		 * 281482755375119 + 5 = 281482755375124, and for the service-call variant 112 + 5 = 117.
		 * The pattern lives only in the literals and nothing computes it, so a new class must
		 * state its own value.
		 */
		static public final long atChange = 281482755375124L;
	}

	/**
	 * Declares the fields that the six AnalyzedData classes above lack. No nested class here has
	 * an extends clause, so AnalyzedDataChangeDefEnum.atSubject does not compile; each field must
	 * be read from the class that declares it.
	 */
	static public final class AnalyzedDataDefEnum {
		static public final long enOid = 281482637017104L;

		/**
		 * Reading a field such as atAssignedFromPerson does not make this class initialise at run
		 * time. A static final primitive set from a literal is a constant variable, and the
		 * compiler puts its value in at the place of use.
		 */
		static public final long atAssignedFromPerson = 281482637017113L;
		static public final long atAssignedFromWorkgroup = 281482637017126L;
		static public final long atAssignedToPerson = 281482637017120L;
		static public final long atAssignedToWorkgroup = 281482637017132L;
		/**
		 * atDateFrom, atDateTo and atDuration (…688, …692, …696) step by 4. The status and
		 * assignment fields around them come from a lower run near 281482637017113, about 1.09
		 * billion below, so sorting these fields by value does not give their declaration order.
		 */
		static public final long atDateFrom = 281483731140688L;
		static public final long atDateTo = 281483731140692L;
		static public final long atDuration = 281483731140696L;
		static public final long atItem = 281484544245761L;
		/**
		 * atReportType (281482637017109) is five above this class's enOid. ReportTypeDefEnum.enOid
		 * (281482598023170) is about 39 million lower, so the field and the enOid of the class
		 * with the matching name are separate values.
		 */
		static public final long atReportType = 281482637017109L;
		static public final long atStatusFrom = 281482637017153L;
		static public final long atStatusTo = 281482637017159L;
		static public final long atSubject = 281483287789572L;
	}

	static public final class AnalyzedDataIncidentDefEnum {
		static public final long enOid = 281482755375133L;

		static public final long atIncident = 281482755375138L;
	}

	static public final class AnalyzedDataProblemDefEnum {
		static public final long enOid = 281482755375126L;

		static public final long atProblem = 281482755375131L;
	}

	static public final class AnalyzedDataProjectDefEnum {
		static public final long enOid = 281482755375147L;

		static public final long atProject = 281482755375152L;
	}

	static public final class AnalyzedDataServicecallDefEnum {
		static public final long enOid = 281482755375112L;

		static public final long atServicecall = 281482755375117L;
	}

	static public final class AnalyzedDataWorkorderDefEnum {
		static public final long enOid = 281482755375140L;

		static public final long atWorkorder = 281482755375145L;
	}

	/**
	 * The blank line splits the fields into nine above and atApprovalVotes below. The split is
	 * layout only: both groups have the same public static final long type, and nothing in the
	 * compiler tells them apart.
	 */
	static public final class ApprovalDefEnum {
		static public final long enOid = 281478244794382L;

		static public final long atApprovalDeadline = 281478244990987L;
		static public final long atApprovalResult = 281478276448259L;
		static public final long atApprovalStatus = 281478244990977L;
		static public final long atApprovalStrategy = 281478256590861L;
		/**
		 * atDescription here is 281484174426866, far above the other approval fields (2814782…).
		 * AgreementDefEnum, ContractDefEnum, MetricDefEnum, QuestionDefEnum, ServiceDefEnum,
		 * ServiceLevelDefEnum and WorkflowDefEnum each declare their own atDescription with a
		 * different value.
		 */
		static public final long atDescription = 281484174426866L;
		/**
		 * atNrOfApprovers, atNrOfApproversApproved and atNrOfApproversRequired are …277431307,
		 * …289817606 and …256590864. By value the order is Required, Approvers, Approved, which is
		 * not the order in which they are declared.
		 */
		static public final long atNrOfApprovers = 281478277431307L;
		static public final long atNrOfApproversApproved = 281478289817606L;
		static public final long atNrOfApproversRequired = 281478256590864L;
		static public final long atWorkGroup = 281478244990989L;

		static public final long atApprovalVotes = 281478244794385L;
	}

	/**
	 * The enOids of ApprovalStatusDefEnum, ApprovalStrategyDefEnum, ApprovalVoteDefEnum and
	 * ApprovalDefEnum run 281478244794379, 380, 381 and 382. The three fields here instead sit in
	 * the 2814782565908xx run (…857, …850, …858), with atIsInactiveStatus lowest though declared
	 * in the middle.
	 */
	static public final class ApprovalStatusDefEnum {
		static public final long enOid = 281478244794379L;

		static public final long atIsActiveStatus = 281478256590857L;
		static public final long atIsInactiveStatus = 281478256590850L;
		static public final long atIsReadyStatus = 281478256590858L;
	}

	static public final class ApprovalStrategyDefEnum {
		static public final long enOid = 281478244794380L;
	}

	/**
	 * atApproval here (281478244794387) is five above ApprovalDefEnum.enOid (…382), and
	 * ApprovalDefEnum.atApprovalVotes (…385) lies between them. The three are separate values that
	 * cannot stand in for one another.
	 */
	static public final class ApprovalVoteDefEnum {
		static public final long enOid = 281478244794381L;

		static public final long atApproval = 281478244794387L;
		static public final long atApproved = 281478244990993L;
		static public final long atApprover = 281478244990991L;
		static public final long atReason = 281478277431308L;
	}

	/**
	 * Values in this class span several ranges: atAssigPriority 77050, atAssignStatus 665649177,
	 * atAssignorPerson 2747334662 and atAssignorInformation 281479330922530. Only long holds them
	 * all. For example, (int) 2747334662L evaluates to -1547632634 because the cast keeps only the
	 * low 32 bits.
	 */
	static public final class AssignmentDefEnum {
		static public final long enOid = 665649174L;

		static public final long atAssContrOutOrg = 1062338569L;
		static public final long atAssContrOutPers = 1062338573L;
		static public final long atAssWorkgroup = 665649183L;
		/**
		 * atAssigPriority (77050) is 60 above AssignmentPriorityDefEnum.enOid (76990). The field
		 * on the owning class is not the enOid of the class whose name it echoes.
		 */
		static public final long atAssigPriority = 77050L;
		static public final long atAssignStatus = 665649177L;
		static public final long atAssigneePerson = 665649185L;
		static public final long atAssignorInformation = 281479330922530L;
		static public final long atAssignorPerson = 2747334662L;
		static public final long atAssignorWorkgroup = 2747334667L;
		/**
		 * atContractOutDeadline (77254) and atReferenceNumber (77132) share the five-digit range
		 * with atAssigPriority. The person and workgroup fields are near 665649183, and the
		 * contract-out fields are 1062338569 and 1062338573. Alphabetical declaration says nothing
		 * about which range a field falls in.
		 */
		static public final long atContractOutDeadline = 77254L;
		static public final long atReferenceNumber = 77132L;
		static public final long atToInformation = 281479330922531L;
	}

	static public final class AssignmentPriorityDefEnum {
		static public final long enOid = 76990L;
	}

	/**
	 * atAssignmentNew, atAssignmentRead and atAssignmentClosed are 2794848267, 2794848271 and
	 * 2794848275, four apart in that order, though Closed is declared first. All three exceed
	 * Integer.MAX_VALUE, so they must stay long wherever they are passed or stored.
	 */
	static public final class AssignmentStatusDefEnum {
		static public final long enOid = 625803273L;

		static public final long atAssignmentClosed = 2794848275L;
		static public final long atAssignmentNew = 2794848267L;
		static public final long atAssignmentRead = 2794848271L;
	}

	static public final class BrandDefEnum {
		static public final long enOid = 801767487L;
	}

	/**
	 * atConfigurationItems here is 1630797825. LocationDefEnum (1600454657),
	 * MaintenanceContractDefEnum (797704233), OrganizationDefEnum (281481641198102),
	 * WorkgroupDefEnum (281481641198107) and WorkorderDefEnum (1135280141) each declare a field of
	 * the same name with its own value, so the bare name identifies nothing without its class.
	 */
	static public final class CICategoryDefEnum {
		static public final long enOid = 801767456L;

		static public final long atConfigurationItems = 1630797825L;
	}

	/**
	 * The CICode classes follow string order of their names: CICode10 to CICode19 come before
	 * CICode1, and CICode20 to CICode25 before CICode2. Source order does not matter to the
	 * compiler, so a new CICode class can go anywhere without changing any value.
	 */
	static public final class CICode10DefEnum {
		static public final long enOid = 281481741664792L;
	}

	static public final class CICode11DefEnum {
		static public final long enOid = 281485101368334L;
	}

	/**
	 * CICode11 is 281485101368334, and CICode13 to CICode25 take 338 to 350 in order, but CICode12
	 * is 281485101368351, one above CICode25. A loop that adds the index to a base fixed by
	 * CICode11 would give 336 for CICode13 instead of 338, so every one from CICode12 up would
	 * come out different.
	 */
	static public final class CICode12DefEnum {
		static public final long enOid = 281485101368351L;
	}

	static public final class CICode13DefEnum {
		static public final long enOid = 281485101368338L;
	}

	static public final class CICode14DefEnum {
		static public final long enOid = 281485101368339L;
	}

	static public final class CICode15DefEnum {
		static public final long enOid = 281485101368340L;
	}

	static public final class CICode16DefEnum {
		static public final long enOid = 281485101368341L;
	}

	static public final class CICode17DefEnum {
		static public final long enOid = 281485101368342L;
	}

	static public final class CICode18DefEnum {
		static public final long enOid = 281485101368343L;
	}

	static public final class CICode19DefEnum {
		static public final long enOid = 281485101368344L;
	}

	/**
	 * CICode1 to CICode5 are 1079902257, 1079902260, 1080164353, 1080164356 and 1080164359, in int
	 * range, while CICode6 to CICode10 sit near 281481741664788. The step is 3 except from CICode2
	 * to CICode3, where the value jumps by 262093.
	 */
	static public final class CICode1DefEnum {
		static public final long enOid = 1079902257L;
	}

	static public final class CICode20DefEnum {
		static public final long enOid = 281485101368345L;
	}

	static public final class CICode21DefEnum {
		static public final long enOid = 281485101368346L;
	}

	static public final class CICode22DefEnum {
		static public final long enOid = 281485101368347L;
	}

	static public final class CICode23DefEnum {
		static public final long enOid = 281485101368348L;
	}

	static public final class CICode24DefEnum {
		static public final long enOid = 281485101368349L;
	}

	static public final class CICode25DefEnum {
		static public final long enOid = 281485101368350L;
	}

	static public final class CICode2DefEnum {
		static public final long enOid = 1079902260L;
	}

	static public final class CICode3DefEnum {
		static public final long enOid = 1080164353L;
	}

	static public final class CICode4DefEnum {
		static public final long enOid = 1080164356L;
	}

	static public final class CICode5DefEnum {
		static public final long enOid = 1080164359L;
	}

	static public final class CICode6DefEnum {
		static public final long enOid = 281481741664788L;
	}

	static public final class CICode7DefEnum {
		static public final long enOid = 281481741664789L;
	}

	static public final class CICode8DefEnum {
		static public final long enOid = 281481741664790L;
	}

	static public final class CICode9DefEnum {
		static public final long enOid = 281481741664791L;
	}

	/**
	 * Both fields sit just above the enOid: 281480602648577 + 3 = …580 and + 8 = …585. The offsets
	 * are facts of these literals only. ConfigurationItemDefEnum.atCiOrgs (281480604025021) is yet
	 * another value, not this enOid.
	 */
	static public final class CIOrgDefEnum {
		static public final long enOid = 281480602648577L;

		static public final long atToConfigurationItem = 281480602648580L;
		static public final long atToOrganization = 281480602648585L;
	}

	static public final class ChangeCategoryDefEnum {
		static public final long enOid = 673513486L;
	}

	/**
	 * The closure-code enOids are 166000 for change, 75236 for incident, 75232 for problem, 75240
	 * for ScClosureCodeDefEnum and 75229 for work order, with 75220 for ClosureCodeDefEnum. The
	 * atClosureCode field on each owning class is a different number again;
	 * ChangeDefEnum.atClosureCode, for instance, is 166006.
	 */
	static public final class ChangeClosureCodeDefEnum {
		static public final long enOid = 166000L;
	}

	static public final class ChangeCode10DefEnum {
		static public final long enOid = 281484034900715L;
	}

	/**
	 * ChangeCode1DefEnum.enOid is 165944, while ChangeDefEnum.atChangeCode1 is 165964. Code that
	 * needs the code class reads enOid here, and code that needs the field reads atChangeCode1;
	 * mixing them compiles without any warning.
	 */
	static public final class ChangeCode1DefEnum {
		static public final long enOid = 165944L;
	}

	static public final class ChangeCode2DefEnum {
		static public final long enOid = 165948L;
	}

	static public final class ChangeCode3DefEnum {
		static public final long enOid = 165952L;
	}

	static public final class ChangeCode4DefEnum {
		static public final long enOid = 165955L;
	}

	static public final class ChangeCode5DefEnum {
		static public final long enOid = 165961L;
	}

	/**
	 * ChangeCode6 to ChangeCode9 move to 281484034900701 through 704, and ChangeCode10 is
	 * 281484034900715. No single base serves ChangeCode1 to ChangeCode10, so any lookup table must
	 * list both blocks explicitly.
	 */
	static public final class ChangeCode6DefEnum {
		static public final long enOid = 281484034900701L;
	}

	static public final class ChangeCode7DefEnum {
		static public final long enOid = 281484034900702L;
	}

	static public final class ChangeCode8DefEnum {
		static public final long enOid = 281484034900703L;
	}

	static public final class ChangeCode9DefEnum {
		static public final long enOid = 281484034900704L;
	}

	/**
	 * The numbered families here (4k, Boolean, Calculated, Duration, Shorttext, Code, Date,
	 * Number, Text) take their values from several unrelated ranges, and six more fields follow
	 * the blank line. No family's values can be computed from its index, as the figures in the
	 * notes below show.
	 */
	static public final class ChangeDefEnum {
		static public final long enOid = 724041768L;

		static public final long atCategory = 724041784L;
		/**
		 * atCha4k1 to atCha4k5 step by 7 (…541, 548, 555, 562, 569). The 4k families of other
		 * classes keep that step from their own bases; atCit4k1, for example, is …581, twelve
		 * above atCha4k5. Each new value must still be written out, since only the literals carry
		 * the spacing.
		 */
		static public final long atCha4k1 = 281479977828541L;
		static public final long atCha4k2 = 281479977828548L;
		static public final long atCha4k3 = 281479977828555L;
		static public final long atCha4k4 = 281479977828562L;
		static public final long atCha4k5 = 281479977828569L;
		/**
		 * atChaBoolean1 to 5 rise by 5 from 281479976256062 to …082, while atChaBoolean6 to 15
		 * rise by 4 from 281478372982859 to …895. So Boolean6 is about 1.6 billion below Boolean1,
		 * and index order, value order and declaration order (1, 10, 11, …, 15, 2, …) all differ.
		 */
		static public final long atChaBoolean1 = 281479976256062L;
		static public final long atChaBoolean10 = 281478372982875L;
		static public final long atChaBoolean11 = 281478372982879L;
		static public final long atChaBoolean12 = 281478372982883L;
		static public final long atChaBoolean13 = 281478372982887L;
		static public final long atChaBoolean14 = 281478372982891L;
		static public final long atChaBoolean15 = 281478372982895L;
		static public final long atChaBoolean2 = 281479976256067L;
		static public final long atChaBoolean3 = 281479976256072L;
		static public final long atChaBoolean4 = 281479976256077L;
		static public final long atChaBoolean5 = 281479976256082L;
		static public final long atChaBoolean6 = 281478372982859L;
		static public final long atChaBoolean7 = 281478372982863L;
		static public final long atChaBoolean8 = 281478372982867L;
		static public final long atChaBoolean9 = 281478372982871L;
		/**
		 * The six calculated fields end 069, 072, 075, 078, 081 and 084 for Datetime1, Datetime2,
		 * Number1, Number2, Duration1 and Duration2, while the declaration lists Datetime,
		 * Duration, Number. ConfigurationItemDefEnum repeats the layout from 087:
		 * atCICalculatedDatetime1 is 087 and atCICalculatedDuration2 is 102.
		 */
		static public final long atChaCalculatedDatetime1 = 281484070159069L;
		static public final long atChaCalculatedDatetime2 = 281484070159072L;
		static public final long atChaCalculatedDuration1 = 281484070159081L;
		static public final long atChaCalculatedDuration2 = 281484070159084L;
		static public final long atChaCalculatedNumber1 = 281484070159075L;
		static public final long atChaCalculatedNumber2 = 281484070159078L;
		/**
		 * atChaDuration1 and 2 are 281478430457946 and 281478430457950, four apart. Other classes
		 * keep the gap of four from their own bases (atCitDuration1 and 2 are …720090 and
		 * …720094), so the second of a pair is the first plus four only because each literal says
		 * so.
		 */
		static public final long atChaDuration1 = 281478430457946L;
		static public final long atChaDuration2 = 281478430457950L;
		/**
		 * atChaShorttext1 to 5 are 4055761208 to 4055761212; each exceeds Integer.MAX_VALUE, and
		 * (int) 4055761208L would give -239206088. atChaShorttext6 to 10 sit elsewhere, at
		 * 281484032738150 to 154, so the family has two disjoint blocks of five.
		 */
		static public final long atChaShorttext1 = 4055761208L;
		static public final long atChaShorttext10 = 281484032738154L;
		static public final long atChaShorttext2 = 4055761209L;
		static public final long atChaShorttext3 = 4055761210L;
		static public final long atChaShorttext4 = 4055761211L;
		static public final long atChaShorttext5 = 4055761212L;
		static public final long atChaShorttext6 = 281484032738150L;
		static public final long atChaShorttext7 = 281484032738151L;
		static public final long atChaShorttext8 = 281484032738152L;
		static public final long atChaShorttext9 = 281484032738153L;
		/**
		 * atChangeCI1, atChangeOrg1, atChangePerson1 and atChangeWorkgroup1 step by 2 (…540, 542,
		 * 544, 546). atChangeService1, declared between atChangePerson1 and atChangeText1, comes
		 * from 281485101827088, so its neighbours by name say nothing about its value.
		 */
		static public final long atChangeCI1 = 281479044923540L;
		/**
		 * atChangeCode1 to 5 are 165964, 165966, 165968, 165970 and 165973, steps of 2 except the
		 * last, which is 3. atChangeCode6 to 10 start again at 281484034900717 and step by 2 to
		 * …725. A field for a given code index has to come from these constants.
		 */
		static public final long atChangeCode1 = 165964L;
		static public final long atChangeCode10 = 281484034900725L;
		static public final long atChangeCode2 = 165966L;
		static public final long atChangeCode3 = 165968L;
		static public final long atChangeCode4 = 165970L;
		static public final long atChangeCode5 = 165973L;
		static public final long atChangeCode6 = 281484034900717L;
		static public final long atChangeCode7 = 281484034900719L;
		static public final long atChangeCode8 = 281484034900721L;
		static public final long atChangeCode9 = 281484034900723L;
		/**
		 * atChangeDate1 and 2 are 165976 and 165978, atChangeDate3 to 5 are 165984 to 165986, and
		 * atChangeNumber1 follows at 165987. The low-range dates and numbers share one sequence
		 * with gaps, so no field can be reached from another by arithmetic.
		 */
		static public final long atChangeDate1 = 165976L;
		static public final long atChangeDate10 = 281484032738143L;
		static public final long atChangeDate2 = 165978L;
		static public final long atChangeDate3 = 165984L;
		static public final long atChangeDate4 = 165985L;
		static public final long atChangeDate5 = 165986L;
		static public final long atChangeDate6 = 281484032738139L;
		static public final long atChangeDate7 = 281484032738140L;
		static public final long atChangeDate8 = 281484032738141L;
		static public final long atChangeDate9 = 281484032738142L;
		/**
		 * In the 2814840327381xx run, later family members sit side by side: numbers 6 to 10 take
		 * 109 to 113, texts 6 to 25 take 114 to 133, dates 6 to 10 take 139 to 143 and shorttexts
		 * 6 to 10 take 150 to 154. Adding one to atChangeNumber10 therefore lands on
		 * atChangeText6.
		 */
		static public final long atChangeNumber1 = 165987L;
		static public final long atChangeNumber10 = 281484032738113L;
		static public final long atChangeNumber2 = 165989L;
		static public final long atChangeNumber3 = 165990L;
		static public final long atChangeNumber4 = 165991L;
		static public final long atChangeNumber5 = 165992L;
		static public final long atChangeNumber6 = 281484032738109L;
		static public final long atChangeNumber7 = 281484032738110L;
		static public final long atChangeNumber8 = 281484032738111L;
		static public final long atChangeNumber9 = 281484032738112L;
		static public final long atChangeOrg1 = 281479044923542L;
		static public final long atChangePerson1 = 281479044923544L;
		static public final long atChangeService1 = 281485101827088L;
		/**
		 * atChangeText1 and 2 are 165993 and 165994, atChangeText3 to 5 are 165996 to 165998, and
		 * atChangeText6 onward lie in the high run. Because names sort as strings, atChangeText10
		 * to 19 are declared between atChangeText1 and atChangeText2.
		 */
		static public final long atChangeText1 = 165993L;
		static public final long atChangeText10 = 281484032738118L;
		static public final long atChangeText11 = 281484032738119L;
		static public final long atChangeText12 = 281484032738120L;
		static public final long atChangeText13 = 281484032738121L;
		static public final long atChangeText14 = 281484032738122L;
		static public final long atChangeText15 = 281484032738123L;
		static public final long atChangeText16 = 281484032738124L;
		static public final long atChangeText17 = 281484032738125L;
		static public final long atChangeText18 = 281484032738126L;
		static public final long atChangeText19 = 281484032738127L;
		static public final long atChangeText2 = 165994L;
		static public final long atChangeText20 = 281484032738128L;
		static public final long atChangeText21 = 281484032738129L;
		static public final long atChangeText22 = 281484032738130L;
		static public final long atChangeText23 = 281484032738131L;
		static public final long atChangeText24 = 281484032738132L;
		static public final long atChangeText25 = 281484032738133L;
		static public final long atChangeText3 = 165996L;
		static public final long atChangeText4 = 165997L;
		static public final long atChangeText5 = 165998L;
		static public final long atChangeText6 = 281484032738114L;
		/**
		 * atChangeText64kB (3074097157) begins a run of eight across classes: atCIText64k
		 * 3074097158, atIncidentText64kB …159, atMCTText64kB …160, atOrganizationText64kB …161,
		 * atPersonText64kB …162, atServicecallText64kB …163 and atWorkorderText64kB …164.
		 * ProblemDefEnum.atProblemText64kB (3073310725) lies outside the run.
		 */
		static public final long atChangeText64kB = 3074097157L;
		static public final long atChangeText7 = 281484032738115L;
		static public final long atChangeText8 = 281484032738116L;
		static public final long atChangeText9 = 281484032738117L;
		static public final long atChangeWorkgroup1 = 281479044923546L;
		/**
		 * atClassification (165888) is 9 above ClassificationChaDefEnum.enOid (165879), and
		 * atClosureCode (166006) is 6 above ChangeClosureCodeDefEnum.enOid (166000). The offsets
		 * differ, so a field on the owning class cannot be derived from the enOid of the class
		 * with the matching name.
		 */
		static public final long atClassification = 165888L;
		static public final long atClosureCode = 166006L;
		/**
		 * atManager here is 281483590631438. PersonDefEnum.atManagerOfChange (281485024296962) and
		 * ProjectDefEnum.atOrganizationManager (281478602227736) have similar names but different
		 * values.
		 */
		static public final long atManager = 281483590631438L;
		static public final long atProject = 281478669139976L;
		static public final long atSolution = 724041772L;
		static public final long atStatus = 724041782L;
		static public final long atWorkaround = 724041771L;

		/**
		 * Six fields follow the blank line, with values from 166009 (atServiceEventRelations) up
		 * to 281481641198109 (atSuccessor), so the split marks no numeric boundary.
		 * Class.getFields returns public fields in no particular order, so code that scans this
		 * class by reflection cannot recover the split or the declaration order either.
		 */
		static public final long atAnalyzedDataChange = 281479206601182L;
		static public final long atHistoryLines = 724041788L;
		/**
		 * atPredecessor (281478686572548) and atSuccessor (281481641198109) here differ from the
		 * same-named fields on ChangePredecessorDefEnum (…130761 and …130759) and from
		 * WorkorderDefEnum.atPredecessor (281478691291141). Each must be read from the class the
		 * caller means.
		 */
		static public final long atPredecessor = 281478686572548L;
		static public final long atServiceEventRelations = 166009L;
		static public final long atSuccessor = 281481641198109L;
		static public final long atWorkorders = 724041786L;
	}

	/**
	 * atSuccessor (…130759) is one above the enOid (…130758) and two below atPredecessor
	 * (…130761). WorkorderPredecessorDefEnum repeats that layout with …589508, …589509 and
	 * …589511, then adds two more fields.
	 */
	static public final class ChangePredecessorDefEnum {
		static public final long enOid = 281478685130758L;

		static public final long atPredecessor = 281478685130761L;
		static public final long atSuccessor = 281478685130759L;
	}

	/**
	 * atQuestions is 281483914117861, and QuestionDefEnum.atChecklist is …117854, one above
	 * QuestionDefEnum.enOid. ClassificationSerDefEnum.atChecklist (281483915559202) and
	 * ServiceDefEnum.atChecklist (…559200) lie about 1.4 million higher, so the three atChecklist
	 * fields are distinct.
	 */
	static public final class ChecklistDefEnum {
		static public final long enOid = 281483904942813L;

		static public final long atQuestions = 281483914117861L;
	}

	static public final class ClassProblemDefEnum {
		static public final long enOid = 1103560717L;
	}

	static public final class ClassificationDefEnum {
		static public final long enOid = 1103560705L;
	}

	/**
	 * The classification enOids are 1103560705 (ClassificationDefEnum), 1103560717
	 * (ClassProblemDefEnum), 1103560725 (IncidentClassificationDefEnum) and 1103560728
	 * (ClassificationSerDefEnum). This class, at 165879, and ClassificationChecklistDefEnum, at
	 * 281483905008354, fall outside that run, so neither can be inferred from its siblings.
	 */
	static public final class ClassificationChaDefEnum {
		static public final long enOid = 165879L;
	}

	static public final class ClassificationChecklistDefEnum {
		static public final long enOid = 281483905008354L;

		/**
		 * atClassifications (281484006522884) is two above ServiceChecklistDefEnum.atServices
		 * (…522882). ServiceChecklistDefEnum.enOid (281483905008350) is one above
		 * GeneralChecklistDefEnum.enOid (…349) and four below this class's enOid (…354).
		 */
		static public final long atClassifications = 281484006522884L;
	}

	static public final class ClassificationSerDefEnum {
		static public final long enOid = 1103560728L;

		static public final long atChecklist = 281483915559202L;
	}

	/**
	 * CodeHierarchicalDefEnum (2918711391) and CodeOrderedDefEnum (2918711384) lie near each
	 * other, above Integer.MAX_VALUE, as do atParentCode 2918711398, atChildren 2918711403 and
	 * atOrdering 2918711390. The blank line before atChildren is layout only.
	 */
	static public final class CodeHierarchicalDefEnum {
		static public final long enOid = 2918711391L;

		static public final long atParentCode = 2918711398L;

		static public final long atChildren = 2918711403L;
	}

	static public final class CodeOrderedDefEnum {
		static public final long enOid = 2918711384L;

		static public final long atOrdering = 2918711390L;
	}

	/**
	 * atRevised (426464) is far above the enOid 73987, while CodeDefEnum's atCodeDisabled (77346)
	 * and atIcon (79057) are far below its enOid 555155461. An at field may lie on either side of
	 * the enOid of its class.
	 */
	static public final class CodeTextDefEnum {
		static public final long enOid = 73987L;

		static public final long atRevised = 426464L;
	}

	static public final class CodeDefEnum {
		static public final long enOid = 555155461L;

		/**
		 * atIcon here is 79057; ServiceLevelDefEnum.atIcon is 281478556286977. atCodeLocale
		 * (281478478233691), declared after the blank line, is the only member of this class above
		 * Integer.MAX_VALUE.
		 */
		static public final long atCodeDisabled = 77346L;
		static public final long atIcon = 79057L;

		static public final long atCodeLocale = 281478478233691L;
	}

	/**
	 * atCiChild (801767438) and atCiParent (801767440) are 5 and 7 above the enOid 801767433.
	 * ConfigurationItemDefEnum declares atParentConfigurationItems 801767442 and
	 * atChildConfigurationItems 801767444 close by, but all four are different values.
	 */
	static public final class CiComponentDefEnum {
		static public final long enOid = 801767433L;

		static public final long atCiChild = 801767438L;
		static public final long atCiParent = 801767440L;
	}

	/**
	 * The three fields are 3, 7 and 16 above the enOid 1137770499 (…502, …506, …515), and
	 * CiRelationTypeDefEnum.enOid 1137770510 falls between atCiRelationTo and atCiRelationType.
	 * Values of one class can interleave with those of another.
	 */
	static public final class CiRelationDefEnum {
		static public final long enOid = 1137770499L;

		static public final long atCiRelationFrom = 1137770502L;
		static public final long atCiRelationTo = 1137770506L;
		static public final long atCiRelationType = 1137770515L;
	}

	static public final class CiRelationTypeDefEnum {
		static public final long enOid = 1137770510L;
	}

	/**
	 * atUser (79707) is lower than atConfigurationItem (79720), though declared after it.
	 * ConfigurationItemDefEnum.atUsers is 79722, another separate value.
	 */
	static public final class CiUSerDefEnum {
		static public final long enOid = 79701L;

		static public final long atConfigurationItem = 79720L;
		static public final long atUser = 79707L;
	}

	/**
	 * ClosureCodeDefEnum.enOid (75220) sits below the per-entity closure-code enOids in the 752xx
	 * range, the lowest of which is WorkorderClosureCodeDefEnum at 75229. It differs from
	 * ScClosureCodeDefEnum (75240) only in value, since both are plain longs.
	 */
	static public final class ClosureCodeDefEnum {
		static public final long enOid = 75220L;
	}

	/**
	 * The families here use the prefixes CI and Cit. Shorttext fields appear twice: atCIShorttext
	 * with a lower-case t for 1 to 10, and atShortText with a capital T for 11 to 60. Java names
	 * are case-sensitive, so each must be spelled exactly as declared.
	 */
	static public final class ConfigurationItemDefEnum {
		static public final long enOid = 796000260L;

		static public final long atAdminPerson = 80073L;
		static public final long atAdministratorOrganization = 80068L;
		static public final long atAdministratorWorkgroup = 2850750479L;
		static public final long atBrand = 801767492L;
		static public final long atCICalculatedDatetime1 = 281484070159087L;
		static public final long atCICalculatedDatetime2 = 281484070159090L;
		static public final long atCICalculatedDuration1 = 281484070159099L;
		static public final long atCICalculatedDuration2 = 281484070159102L;
		static public final long atCICalculatedNumber1 = 281484070159093L;
		static public final long atCICalculatedNumber2 = 281484070159096L;
		/**
		 * atCICode1 to 5 step by 2 from 1082392639 to …647, and atCICode6 to 10 step by 2 from
		 * 281481741664803 to …811. atCICode11 is 281485101433870, and 12 to 25 run 873 to 886, so
		 * Code12 is not Code11 plus one.
		 */
		static public final long atCICode1 = 1082392639L;
		static public final long atCICode10 = 281481741664811L;
		static public final long atCICode11 = 281485101433870L;
		static public final long atCICode12 = 281485101433873L;
		static public final long atCICode13 = 281485101433874L;
		static public final long atCICode14 = 281485101433875L;
		static public final long atCICode15 = 281485101433876L;
		static public final long atCICode16 = 281485101433877L;
		static public final long atCICode17 = 281485101433878L;
		static public final long atCICode18 = 281485101433879L;
		static public final long atCICode19 = 281485101433880L;
		static public final long atCICode2 = 1082392641L;
		static public final long atCICode20 = 281485101433881L;
		static public final long atCICode21 = 281485101433882L;
		static public final long atCICode22 = 281485101433883L;
		static public final long atCICode23 = 281485101433884L;
		static public final long atCICode24 = 281485101433885L;
		static public final long atCICode25 = 281485101433886L;
		static public final long atCICode3 = 1082392643L;
		static public final long atCICode4 = 1082392645L;
		static public final long atCICode5 = 1082392647L;
		static public final long atCICode6 = 281481741664803L;
		static public final long atCICode7 = 281481741664805L;
		static public final long atCICode8 = 281481741664807L;
		static public final long atCICode9 = 281481741664809L;
		/**
		 * atCIDate1 to 5 are 1082392649 to …653, atCINumber1 to 5 follow at …654 to …658, and
		 * atCIText1 to 5 at …659 to …663. MaintenanceContractDefEnum continues the same run at
		 * 1082392664, so the value right after atCIText5 belongs to another class.
		 */
		static public final long atCIDate1 = 1082392649L;
		static public final long atCIDate10 = 281481730785816L;
		static public final long atCIDate2 = 1082392650L;
		static public final long atCIDate3 = 1082392651L;
		static public final long atCIDate4 = 1082392652L;
		static public final long atCIDate5 = 1082392653L;
		static public final long atCIDate6 = 281481730785812L;
		static public final long atCIDate7 = 281481730785813L;
		static public final long atCIDate8 = 281481730785814L;
		static public final long atCIDate9 = 281481730785815L;
		/**
		 * atCINotSelectable is 385031. The NotSelectable fields of other classes lie near it
		 * (LocationDefEnum 385029, OrganizationDefEnum 385026, PersonDefEnum 385023,
		 * WorkgroupDefEnum 385013), except ContractDefEnum at 385239. Each is a separate value
		 * despite the shared name ending.
		 */
		static public final long atCINotSelectable = 385031L;
		static public final long atCINumber1 = 1082392654L;
		static public final long atCINumber10 = 281481727836681L;
		/**
		 * The CINumber fields form four blocks: 1 to 5 run 1082392654 to …658, 6 to 10 run
		 * 281481727836677 to …681, atCINumber11 stands alone at 281485101106192, and 12 to 15 run
		 * 281485101237263 to …266.
		 */
		static public final long atCINumber11 = 281485101106192L;
		static public final long atCINumber12 = 281485101237263L;
		static public final long atCINumber13 = 281485101237264L;
		static public final long atCINumber14 = 281485101237265L;
		static public final long atCINumber15 = 281485101237266L;
		static public final long atCINumber2 = 1082392655L;
		static public final long atCINumber3 = 1082392656L;
		static public final long atCINumber4 = 1082392657L;
		static public final long atCINumber5 = 1082392658L;
		static public final long atCINumber6 = 281481727836677L;
		static public final long atCINumber7 = 281481727836678L;
		static public final long atCINumber8 = 281481727836679L;
		static public final long atCINumber9 = 281481727836680L;
		static public final long atCIPerson1 = 281479046627333L;
		static public final long atCIShorttext1 = 4055761213L;
		static public final long atCIShorttext10 = 281481727837059L;
		static public final long atCIShorttext2 = 4055761214L;
		static public final long atCIShorttext3 = 4055761215L;
		static public final long atCIShorttext4 = 4055761216L;
		static public final long atCIShorttext5 = 4055761217L;
		static public final long atCIShorttext6 = 281481727837055L;
		static public final long atCIShorttext7 = 281481727837056L;
		static public final long atCIShorttext8 = 281481727837057L;
		static public final long atCIShorttext9 = 281481727837058L;
		static public final long atCIText1 = 1082392659L;
		static public final long atCIText10 = 281481727836923L;
		/**
		 * atCIText100 is declared between atCIText10 and atCIText11 because the names sort as
		 * strings. Its value, 281484030575405, is one above atCIText99 (…404), so by value it is
		 * the last member of the block that starts at atCIText26.
		 */
		static public final long atCIText100 = 281484030575405L;
		static public final long atCIText11 = 281481727836924L;
		static public final long atCIText12 = 281481727836925L;
		static public final long atCIText13 = 281481727836926L;
		static public final long atCIText14 = 281481727836927L;
		static public final long atCIText15 = 281481727836928L;
		static public final long atCIText16 = 281481727836929L;
		static public final long atCIText17 = 281481727836930L;
		static public final long atCIText18 = 281481727836931L;
		static public final long atCIText19 = 281481727836932L;
		static public final long atCIText2 = 1082392660L;
		static public final long atCIText20 = 281481727836933L;
		static public final long atCIText21 = 281481727836934L;
		static public final long atCIText22 = 281481727836935L;
		static public final long atCIText23 = 281481727836936L;
		static public final long atCIText24 = 281481727836937L;
		static public final long atCIText25 = 281481727836938L;
		/**
		 * atCIText26 to 28 are …327 to …329, but atCIText29 is …331 and atCIText30 is …330, so
		 * these two are swapped relative to their indexes. Code that assumes atCIText(n) = base +
		 * n must use the constants instead.
		 */
		static public final long atCIText26 = 281484030575327L;
		static public final long atCIText27 = 281484030575328L;
		static public final long atCIText28 = 281484030575329L;
		static public final long atCIText29 = 281484030575331L;
		static public final long atCIText3 = 1082392661L;
		static public final long atCIText30 = 281484030575330L;
		static public final long atCIText31 = 281484030575332L;
		static public final long atCIText32 = 281484030575333L;
		static public final long atCIText33 = 281484030575334L;
		static public final long atCIText34 = 281484030575335L;
		static public final long atCIText35 = 281484030575336L;
		static public final long atCIText36 = 281484030575337L;
		static public final long atCIText37 = 281484030575338L;
		static public final long atCIText38 = 281484030575339L;
		static public final long atCIText39 = 281484030575340L;
		static public final long atCIText4 = 1082392662L;
		static public final long atCIText40 = 281484030575341L;
		static public final long atCIText41 = 281484030575342L;
		static public final long atCIText42 = 281484030575343L;
		static public final long atCIText43 = 281484030575344L;
		static public final long atCIText44 = 281484030575345L;
		static public final long atCIText45 = 281484030575346L;
		static public final long atCIText46 = 281484030575347L;
		static public final long atCIText47 = 281484030575348L;
		static public final long atCIText48 = 281484030575349L;
		static public final long atCIText49 = 281484030575350L;
		static public final long atCIText5 = 1082392663L;
		static public final long atCIText50 = 281484030575351L;
		static public final long atCIText51 = 281484030575352L;
		static public final long atCIText52 = 281484030575353L;
		static public final long atCIText53 = 281484030575354L;
		static public final long atCIText54 = 281484030575355L;
		static public final long atCIText55 = 281484030575356L;
		static public final long atCIText56 = 281484030575357L;
		static public final long atCIText57 = 281484030575358L;
		static public final long atCIText58 = 281484030575359L;
		static public final long atCIText59 = 281484030575360L;
		static public final long atCIText6 = 281481727836919L;
		static public final long atCIText60 = 281484030575361L;
		static public final long atCIText61 = 281484030575362L;
		static public final long atCIText62 = 281484030575363L;
		static public final long atCIText63 = 281484030575364L;
		static public final long atCIText64 = 281484030575365L;
		/**
		 * atCIText64k (3074097158) differs from atCIText64 (281484030575365) by one letter of its
		 * name and by a factor of about 91,000 in value. No CIText field has …366, so atCIText65
		 * is …367.
		 */
		static public final long atCIText64k = 3074097158L;
		static public final long atCIText65 = 281484030575367L;
		static public final long atCIText66 = 281484030575368L;
		static public final long atCIText67 = 281484030575369L;
		static public final long atCIText68 = 281484030575370L;
		static public final long atCIText69 = 281484030575371L;
		static public final long atCIText7 = 281481727836920L;
		static public final long atCIText70 = 281484030575372L;
		/**
		 * The gap between index and last three digits shifts several times in this block: 301 for
		 * atCIText31 (332), 302 for atCIText65 (367), 304 for atCIText71 (375) and 305 for
		 * atCIText88 (393). No single offset reaches all of them.
		 */
		static public final long atCIText71 = 281484030575375L;
		static public final long atCIText72 = 281484030575376L;
		static public final long atCIText73 = 281484030575377L;
		static public final long atCIText74 = 281484030575378L;
		static public final long atCIText75 = 281484030575379L;
		static public final long atCIText76 = 281484030575380L;
		static public final long atCIText77 = 281484030575381L;
		static public final long atCIText78 = 281484030575382L;
		static public final long atCIText79 = 281484030575383L;
		static public final long atCIText8 = 281481727836921L;
		static public final long atCIText80 = 281484030575384L;
		static public final long atCIText81 = 281484030575385L;
		static public final long atCIText82 = 281484030575386L;
		static public final long atCIText83 = 281484030575387L;
		static public final long atCIText84 = 281484030575388L;
		static public final long atCIText85 = 281484030575389L;
		static public final long atCIText86 = 281484030575390L;
		static public final long atCIText87 = 281484030575391L;
		static public final long atCIText88 = 281484030575393L;
		static public final long atCIText89 = 281484030575394L;
		static public final long atCIText9 = 281481727836922L;
		static public final long atCIText90 = 281484030575395L;
		static public final long atCIText91 = 281484030575396L;
		static public final long atCIText92 = 281484030575397L;
		static public final long atCIText93 = 281484030575398L;
		static public final long atCIText94 = 281484030575399L;
		static public final long atCIText95 = 281484030575400L;
		static public final long atCIText96 = 281484030575401L;
		static public final long atCIText97 = 281484030575402L;
		static public final long atCIText98 = 281484030575403L;
		static public final long atCIText99 = 281484030575404L;
		static public final long atCIWorkgroup1 = 281479046627335L;
		static public final long atCategory = 801767462L;
		/**
		 * atCit4k1 to 5 (…581 to …609) keep the step of 7. atCitBoolean1 to 5 (…087 to …107)
		 * continue five by five from atChaBoolean5 (…082), while atCitBoolean6 to 15 run from
		 * 281478373048395 to …431 in steps of 4.
		 */
		static public final long atCit4k1 = 281479977828581L;
		static public final long atCit4k2 = 281479977828588L;
		static public final long atCit4k3 = 281479977828595L;
		static public final long atCit4k4 = 281479977828602L;
		static public final long atCit4k5 = 281479977828609L;
		static public final long atCitBoolean1 = 281479976256087L;
		static public final long atCitBoolean10 = 281478373048411L;
		static public final long atCitBoolean11 = 281478373048415L;
		static public final long atCitBoolean12 = 281478373048419L;
		static public final long atCitBoolean13 = 281478373048423L;
		static public final long atCitBoolean14 = 281478373048427L;
		static public final long atCitBoolean15 = 281478373048431L;
		static public final long atCitBoolean2 = 281479976256092L;
		static public final long atCitBoolean3 = 281479976256097L;
		static public final long atCitBoolean4 = 281479976256102L;
		static public final long atCitBoolean5 = 281479976256107L;
		static public final long atCitBoolean6 = 281478373048395L;
		static public final long atCitBoolean7 = 281478373048399L;
		static public final long atCitBoolean8 = 281478373048403L;
		static public final long atCitBoolean9 = 281478373048407L;
		static public final long atCitDuration1 = 281478430720090L;
		static public final long atCitDuration2 = 281478430720094L;
		static public final long atConfigurationItemOrg1 = 281479046627331L;
		/**
		 * atID (281480675000324), atIPAddress (281478801653828) and atWarrantyDate
		 * (281478801653765) are high values, while atMaxInstallations (80462), atSerialNumber
		 * (80059) and atOwnerOrg (80014) are low. Alphabetical declaration gives no hint of a
		 * field's range.
		 */
		static public final long atID = 281480675000324L;
		static public final long atIPAddress = 281478801653828L;
		static public final long atLocation = 797704231L;
		static public final long atMaintenanceContract = 797704224L;
		static public final long atManagedByService = 281484135235639L;
		static public final long atMaxInstallations = 80462L;
		static public final long atName1 = 797704214L;
		static public final long atName2 = 797704216L;
		static public final long atOrderNr = 797704226L;
		static public final long atOutageInfo = 281484106530821L;
		static public final long atOutsourcedToOrganization = 2850750473L;
		static public final long atOwnerOrg = 80014L;
		static public final long atOwnerPer = 80018L;
		static public final long atPeriodicOutage = 281484106530819L;
		static public final long atPrice = 797704227L;
		static public final long atPriceAlternative = 281484038897666L;
		static public final long atPurchaseDate = 797704228L;
		static public final long atRemark = 796000275L;
		static public final long atSearchcode = 796000274L;
		static public final long atSerialNumber = 80059L;
		static public final long atServiceLevel = 281478539706432L;
		static public final long atServiceNavName = 281479481721339L;
		static public final long atServiceNavSockAddr = 281478266093650L;
		static public final long atServiceNavStatus = 281478269108309L;
		/**
		 * atShortText11 to atShortText60 step by 2 from 281479977042639, and 639 + 2 × (60 − 11) =
		 * 737 matches atShortText60. atCIShorttext1 to 5 (4055761213 to 217) continue on from
		 * atChaShorttext5 (4055761212) instead, and atCIShorttext6 to 10 use 281481727837055 to
		 * 059.
		 */
		static public final long atShortText11 = 281479977042639L;
		static public final long atShortText12 = 281479977042641L;
		static public final long atShortText13 = 281479977042643L;
		static public final long atShortText14 = 281479977042645L;
		static public final long atShortText15 = 281479977042647L;
		static public final long atShortText16 = 281479977042649L;
		static public final long atShortText17 = 281479977042651L;
		static public final long atShortText18 = 281479977042653L;
		static public final long atShortText19 = 281479977042655L;
		static public final long atShortText20 = 281479977042657L;
		static public final long atShortText21 = 281479977042659L;
		static public final long atShortText22 = 281479977042661L;
		static public final long atShortText23 = 281479977042663L;
		static public final long atShortText24 = 281479977042665L;
		static public final long atShortText25 = 281479977042667L;
		static public final long atShortText26 = 281479977042669L;
		static public final long atShortText27 = 281479977042671L;
		static public final long atShortText28 = 281479977042673L;
		static public final long atShortText29 = 281479977042675L;
		static public final long atShortText30 = 281479977042677L;
		static public final long atShortText31 = 281479977042679L;
		static public final long atShortText32 = 281479977042681L;
		static public final long atShortText33 = 281479977042683L;
		static public final long atShortText34 = 281479977042685L;
		static public final long atShortText35 = 281479977042687L;
		static public final long atShortText36 = 281479977042689L;
		static public final long atShortText37 = 281479977042691L;
		static public final long atShortText38 = 281479977042693L;
		static public final long atShortText39 = 281479977042695L;
		static public final long atShortText40 = 281479977042697L;
		static public final long atShortText41 = 281479977042699L;
		static public final long atShortText42 = 281479977042701L;
		static public final long atShortText43 = 281479977042703L;
		static public final long atShortText44 = 281479977042705L;
		static public final long atShortText45 = 281479977042707L;
		static public final long atShortText46 = 281479977042709L;
		static public final long atShortText47 = 281479977042711L;
		static public final long atShortText48 = 281479977042713L;
		static public final long atShortText49 = 281479977042715L;
		static public final long atShortText50 = 281479977042717L;
		static public final long atShortText51 = 281479977042719L;
		static public final long atShortText52 = 281479977042721L;
		static public final long atShortText53 = 281479977042723L;
		static public final long atShortText54 = 281479977042725L;
		static public final long atShortText55 = 281479977042727L;
		static public final long atShortText56 = 281479977042729L;
		static public final long atShortText57 = 281479977042731L;
		static public final long atShortText58 = 281479977042733L;
		static public final long atShortText59 = 281479977042735L;
		static public final long atShortText60 = 281479977042737L;
		/**
		 * atStatus here is 801767485, five above StatusCiDefEnum.enOid (801767480). The field and
		 * the status class's enOid are not interchangeable, so a check must compare against
		 * whichever one the receiving code expects.
		 */
		static public final long atStatus = 801767485L;
		static public final long atSupplier = 797704229L;
		static public final long atSupportedByService = 281484135235646L;
		static public final long atTimeZone = 281480864202801L;
		static public final long atUnique = 796000273L;
		static public final long atWarrantyDate = 281478801653765L;

		/**
		 * Twelve fields follow the blank line, from 79722 (atUsers) up to 281480604025021
		 * (atCiOrgs). atIncidents (83334) and atProblems (83336) are among the smallest values in
		 * the class, while atChanges (4009492481) exceeds Integer.MAX_VALUE.
		 */
		static public final long atChanges = 4009492481L;
		static public final long atChildConfigurationItems = 801767444L;
		static public final long atCiOrgs = 281480604025021L;
		static public final long atHistoryLines = 801767452L;
		static public final long atIncidents = 83334L;
		static public final long atParentConfigurationItems = 801767442L;
		static public final long atProblems = 83336L;
		/**
		 * atRelatedCis (1137770517) is two above CiRelationDefEnum.atCiRelationType (1137770515)
		 * and seven above CiRelationTypeDefEnum.enOid (1137770510). The closeness is a property of
		 * the literals and gives no way to compute one value from another.
		 */
		static public final long atRelatedCis = 1137770517L;
		static public final long atServicecalls = 1065091073L;
		static public final long atUsedByServices = 281479051083796L;
		static public final long atUsers = 79722L;
		/**
		 * atWorkorder (4009492484) is three above atChanges (4009492481).
		 * ChangeDefEnum.atWorkorders (724041786) and the other atWorkorders fields are separate
		 * values with a plural name.
		 */
		static public final long atWorkorder = 4009492484L;
	}

	/**
	 * atContractNotSelectable (385239) lies about 200 above the other NotSelectable fields (385013
	 * to 385031). The remaining fields sit at 948305928 to 948305932, next to the enOid 948305925,
	 * except atPriceAlternative at 281484045255389.
	 */
	static public final class ContractDefEnum {
		static public final long enOid = 948305925L;

		static public final long atContractNotSelectable = 385239L;
		static public final long atDescription = 948305929L;
		static public final long atEndDate = 948305931L;
		static public final long atName = 948305928L;
		static public final long atPrice = 948305932L;
		static public final long atPriceAlternative = 281484045255389L;
		static public final long atStartDate = 948305930L;
	}

	/**
	 * ContractStatusDefEnum (801767496), StatusCiDefEnum (801767480), BrandDefEnum (801767487) and
	 * CICategoryDefEnum (801767456) share the 8017674xx range with
	 * ConfigurationItemDefEnum.atBrand (801767492) and MaintenanceContractDefEnum.atStatus
	 * (801767501). The compiler attaches no meaning to closeness of values.
	 */
	static public final class ContractStatusDefEnum {
		static public final long enOid = 801767496L;
	}

	/**
	 * atHostnameSPAccount (…713672) is one above the enOid (…713671), while
	 * atEmailHostnameDisabled (281482140581895) lies about 370 million higher. A field's distance
	 * from its enOid varies even within one small class.
	 */
	static public final class EmailHostnameDefEnum {
		static public final long enOid = 281481769713671L;

		static public final long atEmailHostnameDisabled = 281482140581895L;
		static public final long atHostnameSPAccount = 281481769713672L;
	}

	/**
	 * These values begin with 6333187902670, above the 2814… values many other classes use.
	 * atServicecall (…037) and atImportance (…036) are split by the blank line though their values
	 * are adjacent, and ServicecallDefEnum.atEmails is …038.
	 */
	static public final class EmailSCDefEnum {
		static public final long enOid = 633318790267031L;

		static public final long atServicecall = 633318790267037L;

		/**
		 * atImportance here (633318790267036) and MailPriorityMappingDefEnum.atImportance (80131)
		 * share a name but not a value, so code reading an importance field must name its class
		 * explicitly.
		 */
		static public final long atImportance = 633318790267036L;
	}

	/**
	 * FreeDayDefEnum.atDate (2662137868) is six above its enOid and exceeds Integer.MAX_VALUE,
	 * while HolidayDefEnum.atDate is 281479033782745. Both are named atDate and are told apart
	 * only by their class.
	 */
	static public final class FreeDayDefEnum {
		static public final long enOid = 2662137862L;

		static public final long atDate = 2662137868L;
	}

	static public final class FrequentlyAskedQuestionsGroupDefEnum {
		static public final long enOid = 3072393222L;
	}

	/**
	 * The FullName fields sit just above the enOid 71201: atTitle 71207, atFirstName 71210,
	 * atMiddleName 71212, atLastName 71215 and atSuffix 71218. PersonDefEnum.atFullName is 71227,
	 * and TitleDefEnum (160759) and SuffixDefEnum (161273) are far from atTitle and atSuffix.
	 */
	static public final class FullNameDefEnum {
		static public final long enOid = 71201L;

		static public final long atFirstName = 71210L;
		static public final long atLastName = 71215L;
		static public final long atMiddleName = 71212L;
		static public final long atSuffix = 71218L;
		static public final long atTitle = 71207L;
	}

	static public final class GeneralChecklistDefEnum {
		static public final long enOid = 281483905008349L;
	}

	/**
	 * Each history-line class with an atSpentTime has its own value in 2814790232969xx: incident
	 * 77, problem 80, service call 81, work order 82 and change 83. The change class, declared
	 * first, has the highest value.
	 */
	static public final class HistoryLineChangeDefEnum {
		static public final long enOid = 3066232837L;

		static public final long atChange = 3066232845L;
		static public final long atSpentTime = 281479023296983L;
	}

	/**
	 * atConfiguration (3068526605) is eight above its enOid. The same +8 holds for the
	 * main-contract, work-order, change, organization and workgroup history classes, for example
	 * 3068526607 → 3068526615. HistoryLinePersonDefEnum instead uses +9 (3068002309 → 3068002318).
	 */
	static public final class HistoryLineConfigurationDefEnum {
		static public final long enOid = 3068526597L;

		static public final long atConfiguration = 3068526605L;
	}

	/**
	 * The incident, problem and service-call history classes break the +8 pattern: 3053912068 →
	 * 3053912085, 3019112459 → 3051356164 and 3037593606 → 3049324548. All of these values exceed
	 * Integer.MAX_VALUE.
	 */
	static public final class HistoryLineIncidentDefEnum {
		static public final long enOid = 3053912068L;

		static public final long atIncident = 3053912085L;
		static public final long atSpentTime = 281479023296977L;
	}

	static public final class HistoryLineMainConDefEnum {
		static public final long enOid = 3068526607L;

		static public final long atMaintenanceContract = 3068526615L;
	}

	static public final class HistoryLineOrganizationDefEnum {
		static public final long enOid = 3062956037L;

		static public final long atOrganization = 3062956045L;
	}

	static public final class HistoryLinePersonDefEnum {
		static public final long enOid = 3068002309L;

		static public final long atPerson = 3068002318L;
	}

	static public final class HistoryLineProblemDefEnum {
		static public final long enOid = 3019112459L;

		static public final long atProblem = 3051356164L;
		static public final long atSpentTime = 281479023296980L;
	}

	/**
	 * The project, service and service-level-agreement history classes use 2814… values offset by
	 * 5, 5 and 3 from their enOids (…227727 → …227732, …329183 → …329188, …133436 → …133439). The
	 * service-level-agreement class puts no blank line before its field, which changes nothing for
	 * the compiler.
	 */
	static public final class HistoryLineProjectDefEnum {
		static public final long enOid = 281478602227727L;

		static public final long atProject = 281478602227732L;
	}

	static public final class HistoryLineServiceDefEnum {
		static public final long enOid = 281478426329183L;

		static public final long atService = 281478426329188L;
	}

	static public final class HistoryLineServiceLevelAgreementDefEnum {
		static public final long enOid = 281478453133436L;
		static public final long atServiceLevelAgreement = 281478453133439L;
	}

	static public final class HistoryLineServicecallDefEnum {
		static public final long enOid = 3037593606L;

		static public final long atServicecall = 3049324548L;
		static public final long atSpentTime = 281479023296981L;
	}

	static public final class HistoryLineWorkgroupDefEnum {
		static public final long enOid = 3060989956L;

		static public final long atWorkgroup = 3060989964L;
	}

	static public final class HistoryLineWorkorderDefEnum {
		static public final long enOid = 3068526617L;

		static public final long atSpentTime = 281479023296982L;
		static public final long atWorkorder = 3068526625L;
	}

	/**
	 * atHolidays (…782748) is declared among the other fields, not after a blank line.
	 * HolidayDefEnum.atHolidayCalendar (…782747) is one below it, and WorkgroupDefEnum.atHolidays
	 * (281479046103149) has the same name but a different value.
	 */
	static public final class HolidayCalendarDefEnum {
		static public final long enOid = 281479033782730L;

		static public final long atIncludeFreeDays = 281479033782733L;
		static public final long atName = 281479033782751L;
		static public final long atHolidays = 281479033782748L;
		static public final long atShowFreeDays = 281479033782736L;
	}

	static public final class HolidayDefEnum {
		static public final long enOid = 281479033782739L;

		static public final long atDate = 281479033782745L;
		static public final long atHolidayCalendar = 281479033782747L;
		static public final long atName = 281479033782746L;
	}

	static public final class ImpactDefEnum {
		static public final long enOid = 889389215L;
	}

	/**
	 * atPriority (…137) and atImpact (…139) lie just above the enOid (…134), and atServiceLevel
	 * (…167) is 33 above it. ServiceLevelDefEnum's enOid (…157) and atImpactPrioritySetting (…184)
	 * fall in the same 2814784482181xx run.
	 */
	static public final class ImpactPrioritySettingDefEnum {
		static public final long enOid = 281478448218134L;

		static public final long atImpact = 281478448218139L;
		static public final long atPriority = 281478448218137L;
		static public final long atServiceLevel = 281478448218167L;
	}

	/**
	 * The three priority-duration enOids are 427138 (PriorityDurationSettingDefEnum), 427236
	 * (ScPriorityDurationSettingDefEnum) and 427239 (this one). Only the first declares at fields,
	 * atPriority 427142 and atMaximumDuration 427148, and nothing passes them to the other two,
	 * since no class here extends another.
	 */
	static public final class IncPriorityDurationSettingDefEnum {
		static public final long enOid = 427239L;
	}

	/**
	 * atIncidents (1647575045) is four above ProblemCategoryDefEnum.atProblems (1647575041) and
	 * about 5.8 million above ServiceCallCategoryDefEnum.atServicecalls (1641807873).
	 * ConfigurationItemDefEnum.atIncidents (83334) has the same name but another value.
	 */
	static public final class IncidentCategoryDefEnum {
		static public final long enOid = 743309325L;

		static public final long atIncidents = 1647575045L;
	}

	static public final class IncidentClassificationDefEnum {
		static public final long enOid = 1103560725L;
	}

	static public final class IncidentClosureCodeDefEnum {
		static public final long enOid = 75236L;
	}

	/**
	 * IncidentCode1 to 5 step by 3 from 1065680941 to …953. IncidentCode6 to 10 take
	 * 281484034900705 to …709, right after ChangeCode6 to 9 (…701 to …704) and before PersonCode6
	 * to 10 (…710 to …714) and ChangeCode10 (…715), so code classes of different owners interleave
	 * in one run.
	 */
	static public final class IncidentCode10DefEnum {
		static public final long enOid = 281484034900709L;
	}

	static public final class IncidentCode1DefEnum {
		static public final long enOid = 1065680941L;
	}

	static public final class IncidentCode2DefEnum {
		static public final long enOid = 1065680944L;
	}

	static public final class IncidentCode3DefEnum {
		static public final long enOid = 1065680947L;
	}

	static public final class IncidentCode4DefEnum {
		static public final long enOid = 1065680950L;
	}

	static public final class IncidentCode5DefEnum {
		static public final long enOid = 1065680953L;
	}

	static public final class IncidentCode6DefEnum {
		static public final long enOid = 281484034900705L;
	}

	static public final class IncidentCode7DefEnum {
		static public final long enOid = 281484034900706L;
	}

	static public final class IncidentCode8DefEnum {
		static public final long enOid = 281484034900707L;
	}

	static public final class IncidentCode9DefEnum {
		static public final long enOid = 281484034900708L;
	}

	/**
	 * Incident families use two prefixes, Inc and Incident, sometimes within one kind:
	 * atIncPerson1 sits beside atIncidentOrg1 and atIncidentCI1. A reference must match the
	 * declared spelling letter for letter.
	 */
	static public final class IncidentDefEnum {
		static public final long enOid = 743309320L;

		static public final long atCategory = 743309347L;
		/**
		 * atClassification here (1104216098) is 32 above ProblemDefEnum.atClassification
		 * (1104216066) and 2 below ServicecallDefEnum.atClassification (1104216100).
		 * IncidentClassificationDefEnum.enOid (1103560725) is about 655 thousand lower, so none of
		 * these four values stands in for another.
		 */
		static public final long atClassification = 1104216098L;
		static public final long atClosureCode = 75243L;
		static public final long atInc4k1 = 281479977828621L;
		static public final long atInc4k2 = 281479977828628L;
		static public final long atInc4k3 = 281479977828635L;
		static public final long atInc4k4 = 281479977828642L;
		static public final long atInc4k5 = 281479977828649L;
		static public final long atIncBoolean1 = 281479976256112L;
		static public final long atIncBoolean10 = 281478373245019L;
		static public final long atIncBoolean11 = 281478373245023L;
		static public final long atIncBoolean12 = 281478373245027L;
		static public final long atIncBoolean13 = 281478373245031L;
		static public final long atIncBoolean14 = 281478373245035L;
		static public final long atIncBoolean15 = 281478373245039L;
		static public final long atIncBoolean2 = 281479976256117L;
		static public final long atIncBoolean3 = 281479976256122L;
		static public final long atIncBoolean4 = 281479976256127L;
		static public final long atIncBoolean5 = 281479976256132L;
		static public final long atIncBoolean6 = 281478373245003L;
		static public final long atIncBoolean7 = 281478373245007L;
		static public final long atIncBoolean8 = 281478373245011L;
		static public final long atIncBoolean9 = 281478373245015L;
		/**
		 * The calculated blocks of different classes tile one run, mostly 18 apart: they start at
		 * 069 for Cha, 087 for CI, 105 here and 123 for Mc. The organization block starts at 144
		 * rather than 141, and the workgroup block at 270, so a base plus 18 times a class
		 * position would give other numbers.
		 */
		static public final long atIncCalculatedDatetime1 = 281484070159105L;
		static public final long atIncCalculatedDatetime2 = 281484070159108L;
		static public final long atIncCalculatedDuration1 = 281484070159117L;
		static public final long atIncCalculatedDuration2 = 281484070159120L;
		static public final long atIncCalculatedNumber1 = 281484070159111L;
		static public final long atIncCalculatedNumber2 = 281484070159114L;
		static public final long atIncDuration1 = 281478430785626L;
		static public final long atIncDuration2 = 281478430785630L;
		static public final long atIncPerson1 = 281479047086626L;
		static public final long atIncShorttext1 = 4067360769L;
		static public final long atIncShorttext10 = 281484032738179L;
		static public final long atIncShorttext2 = 4067360770L;
		static public final long atIncShorttext3 = 4067360771L;
		static public final long atIncShorttext4 = 4067360772L;
		static public final long atIncShorttext5 = 4067360773L;
		static public final long atIncShorttext6 = 281484032738175L;
		static public final long atIncShorttext7 = 281484032738176L;
		static public final long atIncShorttext8 = 281484032738177L;
		static public final long atIncShorttext9 = 281484032738178L;
		/**
		 * By value the order is atIncidentCI1 (…622), atIncidentWorkgroup1 (…624), atIncPerson1
		 * (…626) and atIncidentOrg1 (…628). The declaration follows the names instead, which puts
		 * atIncPerson1 well above atIncidentOrg1 in the source.
		 */
		static public final long atIncidentCI1 = 281479047086622L;
		static public final long atIncidentCode1 = 1067384833L;
		static public final long atIncidentCode10 = 281484034900746L;
		static public final long atIncidentCode2 = 1067384835L;
		static public final long atIncidentCode3 = 1067384837L;
		static public final long atIncidentCode4 = 1067384839L;
		static public final long atIncidentCode5 = 1067384841L;
		static public final long atIncidentCode6 = 281484034900738L;
		static public final long atIncidentCode7 = 281484034900740L;
		static public final long atIncidentCode8 = 281484034900742L;
		static public final long atIncidentCode9 = 281484034900744L;
		static public final long atIncidentDate1 = 1067384843L;
		static public final long atIncidentDate10 = 281484032738184L;
		static public final long atIncidentDate2 = 1067384844L;
		static public final long atIncidentDate3 = 1067384845L;
		static public final long atIncidentDate4 = 1067384846L;
		static public final long atIncidentDate5 = 1067384847L;
		static public final long atIncidentDate6 = 281484032738180L;
		static public final long atIncidentDate7 = 281484032738181L;
		static public final long atIncidentDate8 = 281484032738182L;
		static public final long atIncidentDate9 = 281484032738183L;
		static public final long atIncidentNumber1 = 1067384848L;
		static public final long atIncidentNumber10 = 281484032738148L;
		static public final long atIncidentNumber2 = 1067384849L;
		static public final long atIncidentNumber3 = 1067384850L;
		static public final long atIncidentNumber4 = 1067384851L;
		static public final long atIncidentNumber5 = 1067384852L;
		static public final long atIncidentNumber6 = 281484032738144L;
		static public final long atIncidentNumber7 = 281484032738145L;
		static public final long atIncidentNumber8 = 281484032738146L;
		static public final long atIncidentNumber9 = 281484032738147L;
		static public final long atIncidentOrg1 = 281479047086628L;
		static public final long atIncidentText1 = 1067384853L;
		static public final long atIncidentText10 = 281484032738159L;
		static public final long atIncidentText11 = 281484032738160L;
		static public final long atIncidentText12 = 281484032738161L;
		static public final long atIncidentText13 = 281484032738162L;
		static public final long atIncidentText14 = 281484032738163L;
		static public final long atIncidentText15 = 281484032738164L;
		static public final long atIncidentText16 = 281484032738165L;
		static public final long atIncidentText17 = 281484032738166L;
		static public final long atIncidentText18 = 281484032738167L;
		static public final long atIncidentText19 = 281484032738168L;
		static public final long atIncidentText2 = 1067384854L;
		static public final long atIncidentText20 = 281484032738169L;
		static public final long atIncidentText21 = 281484032738170L;
		static public final long atIncidentText22 = 281484032738171L;
		static public final long atIncidentText23 = 281484032738172L;
		static public final long atIncidentText24 = 281484032738173L;
		static public final long atIncidentText25 = 281484032738174L;
		static public final long atIncidentText3 = 1067384855L;
		static public final long atIncidentText4 = 1067384856L;
		static public final long atIncidentText5 = 1067384857L;
		/**
		 * atIncidentText6 is …149, one above atIncidentNumber10 (…148), while atIncidentText7 to
		 * 25 run …156 to …174. The shorttexts 6 to 10 then take …175 to …179 and dates 6 to 10
		 * take …180 to …184, so Text6 + 1 is not Text7.
		 */
		static public final long atIncidentText6 = 281484032738149L;
		static public final long atIncidentText64kB = 3074097159L;
		static public final long atIncidentText7 = 281484032738156L;
		static public final long atIncidentText8 = 281484032738157L;
		static public final long atIncidentText9 = 281484032738158L;
		static public final long atIncidentWorkgroup1 = 281479047086624L;
		/**
		 * atSeverity (281478593839119) is four above SeverityDefEnum.enOid (…115).
		 * OutageInfoDefEnum.atSeverity (281484025135111) shares the name but not the value.
		 */
		static public final long atSeverity = 281478593839119L;
		static public final long atSolution = 743309324L;
		static public final long atStatus = 743309345L;
		static public final long atWorkaround = 743309323L;

		/**
		 * Six fields follow the blank line. atSubcontractCalls here is 281484468748297, while
		 * ServicecallDefEnum.atSubcontractCalls is 281484269453322, about 200 million lower: one
		 * name on two classes gives two numbers.
		 */
		static public final long atAnalyzedDataIncident = 281479206601180L;
		static public final long atHistoryLines = 743309341L;
		static public final long atSLAReportNegativeIndications = 281479485195646L;
		static public final long atServiceEventRelations = 929955870L;
		static public final long atSubcontractCalls = 281484468748297L;
		static public final long atWorkorders = 743309343L;
	}

	/**
	 * The four fields lie three to eight above the enOid …617 (…620, …621, …622, …625). The
	 * metric-target class further down sits in the same 2814792219366xx run, as do two fields of
	 * the metric class just above it.
	 */
	static public final class ISMLocationDefEnum {
		static public final long enOid = 281479221936617L;

		static public final long atInterval = 281479221936622L;
		static public final long atName = 281479221936621L;
		static public final long atOVISMetric = 281479221936620L;
		static public final long atTimeout = 281479221936625L;
	}

	static public final class ISMetricCodeDefEnum {
		static public final long enOid = 281479221936653L;
	}

	/**
	 * atEnteredByPerson (281479024083305) lies 327680 above its enOid (281479023755625), a far
	 * wider gap than in classes such as CIOrgDefEnum, so nearness to the enOid is no rule.
	 */
	static public final class LifeCycleServiceDeskDefEnum {
		static public final long enOid = 281479023755625L;

		static public final long atEnteredByPerson = 281479024083305L;
	}

	static public final class LocationCategoryDefEnum {
		static public final long enOid = 797442069L;
	}

	/**
	 * atParentLocation (797442107) and atChildLocations (797442109) differ by two, with the child
	 * field placed after the blank line. atLocationNotSelectable (385029) is the only value below
	 * 797 million here, and LocationCategoryDefEnum.enOid (797442069) is seven below atCategory
	 * (797442076).
	 */
	static public final class LocationDefEnum {
		static public final long enOid = 797442057L;

		static public final long atCategory = 797442076L;
		static public final long atLocationNotSelectable = 385029L;
		static public final long atParentLocation = 797442107L;
		static public final long atRemark = 797442064L;
		static public final long atSearchcode = 797442062L;

		static public final long atChildLocations = 797442109L;
		static public final long atConfigurationItems = 1600454657L;
	}

	/**
	 * atPriority (80129) is below atImportance (80131) though declared after it.
	 * PriorityDefEnum.enOid (887947265) and WorkflowDefEnum.atPriority (281478616973395) are far
	 * from this atPriority.
	 */
	static public final class MailPriorityMappingDefEnum {
		static public final long enOid = 80123L;

		static public final long atImportance = 80131L;
		static public final long atPriority = 80129L;
	}

	/**
	 * The maintenance-contract code classes step by 3 from 1080164392 to …404. They continue a run
	 * in which PersonCode1 to 5 take 1080164362 to …374 and OrganizationCode1 to 5 take …377 to
	 * …389. The code fields on MaintenanceContractDefEnum form a different run, 1082392664 to
	 * …672.
	 */
	static public final class MaintenanceContractCode1DefEnum {
		static public final long enOid = 1080164392L;
	}

	static public final class MaintenanceContractCode2DefEnum {
		static public final long enOid = 1080164395L;
	}

	static public final class MaintenanceContractCode3DefEnum {
		static public final long enOid = 1080164398L;
	}

	static public final class MaintenanceContractCode4DefEnum {
		static public final long enOid = 1080164401L;
	}

	static public final class MaintenanceContractCode5DefEnum {
		static public final long enOid = 1080164404L;
	}

	static public final class MaintenanceContractDefEnum {
		static public final long enOid = 797704193L;

		/**
		 * The code fields step by 2 from 1082392664 to …672, and the date, number and text fields
		 * then take …674 to …688 one apart. atMaintenanceContractNumber5 (…683) + 1 is
		 * atMaintenanceContractText1 (…684), and …664 itself directly follows
		 * ConfigurationItemDefEnum.atCIText5 (…663).
		 */
		static public final long atMCTText64kB = 3074097160L;
		static public final long atMaintenanceContractCode1 = 1082392664L;
		static public final long atMaintenanceContractCode2 = 1082392666L;
		static public final long atMaintenanceContractCode3 = 1082392668L;
		static public final long atMaintenanceContractCode4 = 1082392670L;
		static public final long atMaintenanceContractCode5 = 1082392672L;
		static public final long atMaintenanceContractDate1 = 1082392674L;
		static public final long atMaintenanceContractDate2 = 1082392675L;
		static public final long atMaintenanceContractDate3 = 1082392676L;
		static public final long atMaintenanceContractDate4 = 1082392677L;
		static public final long atMaintenanceContractDate5 = 1082392678L;
		static public final long atMaintenanceContractNumber1 = 1082392679L;
		static public final long atMaintenanceContractNumber2 = 1082392680L;
		static public final long atMaintenanceContractNumber3 = 1082392681L;
		static public final long atMaintenanceContractNumber4 = 1082392682L;
		static public final long atMaintenanceContractNumber5 = 1082392683L;
		static public final long atMaintenanceContractOrganization = 797704199L;
		static public final long atMaintenanceContractText1 = 1082392684L;
		static public final long atMaintenanceContractText2 = 1082392685L;
		static public final long atMaintenanceContractText3 = 1082392686L;
		static public final long atMaintenanceContractText4 = 1082392687L;
		static public final long atMaintenanceContractText5 = 1082392688L;
		static public final long atMcCalculatedDatetime1 = 281484070159123L;
		static public final long atMcCalculatedDatetime2 = 281484070159126L;
		static public final long atMcCalculatedDuration1 = 281484070159135L;
		static public final long atMcCalculatedDuration2 = 281484070159138L;
		static public final long atMcCalculatedNumber1 = 281484070159129L;
		static public final long atMcCalculatedNumber2 = 281484070159132L;
		/**
		 * atMctBoolean1 to 10 rise by 4 from 281478373376075 to …111, so atMctBoolean10 is largest
		 * by value though declared second. Its duration pair, …162 and …166, keeps the gap of
		 * four.
		 */
		static public final long atMctBoolean1 = 281478373376075L;
		static public final long atMctBoolean10 = 281478373376111L;
		static public final long atMctBoolean2 = 281478373376079L;
		static public final long atMctBoolean3 = 281478373376083L;
		static public final long atMctBoolean4 = 281478373376087L;
		static public final long atMctBoolean5 = 281478373376091L;
		static public final long atMctBoolean6 = 281478373376095L;
		static public final long atMctBoolean7 = 281478373376099L;
		static public final long atMctBoolean8 = 281478373376103L;
		static public final long atMctBoolean9 = 281478373376107L;
		static public final long atMctDuration1 = 281478430851162L;
		static public final long atMctDuration2 = 281478430851166L;
		static public final long atMctShorttext1 = 4067360774L;
		static public final long atMctShorttext2 = 4067360775L;
		static public final long atMctShorttext3 = 4067360776L;
		static public final long atMctShorttext4 = 4067360777L;
		static public final long atMctShorttext5 = 4067360778L;
		static public final long atStatus = 801767501L;

		static public final long atConfigurationItems = 797704233L;
		static public final long atHistoryLines = 818544697L;
	}

	static public final class MediumDefEnum {
		static public final long enOid = 667353114L;
	}

	/**
	 * atMemberWorkgroup (787874299) and atPerson (627769345) are far apart.
	 * WorkgroupDefEnum.atMember (689635329) and PersonDefEnum.atMembers (797442116) are two more
	 * distinct values with similar names.
	 */
	static public final class MemberDefEnum {
		static public final long enOid = 624492548L;

		static public final long atMemberWorkgroup = 787874299L;
		static public final long atPerson = 627769345L;
	}

	/**
	 * MetricDefEnum.enOid (…975463) and ServiceDeskMetricDefEnum.enOid (…975472) are nine apart.
	 * No extends clause links them, so atDescription (…975467) can be read only through
	 * MetricDefEnum.
	 */
	static public final class MetricDefEnum {
		static public final long enOid = 281478983975463L;

		static public final long atDescription = 281478983975467L;
	}

	static public final class MetricTypeDefEnum {
		static public final long enOid = 281478980108750L;
	}

	static public final class OVISMetricDefEnum {
		static public final long enOid = 281479178551777L;

		/**
		 * The six fields above the blank line come from two runs (2814791785517xx and
		 * 2814792323568xx). The two below it, atLocations (…936647) and atTargets (…936644), share
		 * the 2814792219366xx run with ISMLocationDefEnum and the target class below. The blank
		 * line and the ranges coincide here, though nothing checks that.
		 */
		static public final long atAvailabilityCondition = 281479232356835L;
		static public final long atAvailabilityThreshold = 281479232356840L;
		static public final long atProbeType = 281479178551780L;
		static public final long atServiceLevelAgreement = 281479178551788L;
		static public final long atTotalResponseTimeCondition = 281479232356845L;
		static public final long atTotalResponseTimeThreshold = 281479232356850L;

		static public final long atLocations = 281479221936647L;
		static public final long atTargets = 281479221936644L;
	}

	static public final class OVISMetricOperatorDefEnum {
		static public final long enOid = 281479178551771L;
	}

	static public final class OVISMetricProbeTypeDefEnum {
		static public final long enOid = 281479178551774L;
	}

	static public final class OVISMetricTargetDefEnum {
		static public final long enOid = 281479221936607L;

		static public final long atHost = 281479221936610L;
		static public final long atOVISMetric = 281479221936616L;
		static public final long atPort = 281479221936612L;
		static public final long atURL = 281479221936615L;
	}

	/**
	 * atOutageStart (…872720) and atOutageEnd (…872727) are close to OutageDefEnum.enOid (…872706)
	 * and its atDuration (…872713). The suggested and available period fields come from
	 * 2814840641290xx instead: suggested start 26, end 29, available start 32, end 35.
	 */
	static public final class OccasionalOutageDefEnum {
		static public final long enOid = 281481183297537L;

		static public final long atAvailablePeriodEnd = 281484064129035L;
		static public final long atAvailablePeriodStart = 281484064129032L;
		static public final long atOutageEnd = 281481180872727L;
		static public final long atOutageStart = 281481180872720L;
		/**
		 * atPlanningPeriodStart (281481324003330) and atPlanningPeriodEnd (…337) are seven apart,
		 * and so are atOutageStart and atOutageEnd (…720 and …727). The suggested and available
		 * pairs are only three apart, so no single gap links a Start field to its End field.
		 */
		static public final long atPlanningPeriodEnd = 281481324003337L;
		static public final long atPlanningPeriodStart = 281481324003330L;
		static public final long atSuggestedPeriodEnd = 281484064129029L;
		static public final long atSuggestedPeriodStart = 281484064129026L;
	}

	/**
	 * atSupportHours (…076) is one below atName (…077), though declared after it.
	 * SupportHoursDefEnum.atOpeningsSchedule (281479044137072) lies four below atSupportHours.
	 */
	static public final class OpeningsScheduleDefEnum {
		static public final long enOid = 281479044137068L;

		static public final long atName = 281479044137077L;
		static public final long atSupportHours = 281479044137076L;
	}

	static public final class OrganizationCategoryDefEnum {
		static public final long enOid = 680722448L;
	}

	static public final class OrganizationCode1DefEnum {
		static public final long enOid = 1080164377L;
	}

	static public final class OrganizationCode2DefEnum {
		static public final long enOid = 1080164380L;
	}

	static public final class OrganizationCode3DefEnum {
		static public final long enOid = 1080164383L;
	}

	static public final class OrganizationCode4DefEnum {
		static public final long enOid = 1080164386L;
	}

	static public final class OrganizationCode5DefEnum {
		static public final long enOid = 1080164389L;
	}

	/**
	 * Here the calculated fields start with a step of 2: atOrgCalculatedDatetime1 is …144 and
	 * Datetime2 …146. After that the step is 3 (Number1 149, Number2 152, Duration1 155, Duration2
	 * 158). A rule of "three apart" learned from other classes fails at the first pair here.
	 */
	static public final class OrganizationDefEnum {
		static public final long enOid = 555155488L;

		static public final long atCategory = 680722463L;
		static public final long atEmail = 735969295L;
		static public final long atLocation = 79316L;
		static public final long atName1 = 735969281L;
		static public final long atName2 = 735969284L;
		/**
		 * atOrgBoolean1 to 10 rise by 4 from 281478373441611 to …647. As in
		 * MaintenanceContractDefEnum, atOrgBoolean10, declared second, is highest by value.
		 */
		static public final long atOrgBoolean1 = 281478373441611L;
		static public final long atOrgBoolean10 = 281478373441647L;
		static public final long atOrgBoolean2 = 281478373441615L;
		static public final long atOrgBoolean3 = 281478373441619L;
		static public final long atOrgBoolean4 = 281478373441623L;
		static public final long atOrgBoolean5 = 281478373441627L;
		static public final long atOrgBoolean6 = 281478373441631L;
		static public final long atOrgBoolean7 = 281478373441635L;
		static public final long atOrgBoolean8 = 281478373441639L;
		static public final long atOrgBoolean9 = 281478373441643L;
		static public final long atOrgCalculatedDatetime1 = 281484070159144L;
		static public final long atOrgCalculatedDatetime2 = 281484070159146L;
		static public final long atOrgCalculatedDuration1 = 281484070159155L;
		static public final long atOrgCalculatedDuration2 = 281484070159158L;
		static public final long atOrgCalculatedNumber1 = 281484070159149L;
		static public final long atOrgCalculatedNumber2 = 281484070159152L;
		static public final long atOrgDuration1 = 281478431047770L;
		static public final long atOrgDuration2 = 281478431047774L;
		static public final long atOrgPerson1 = 281479124746243L;
		static public final long atOrgShorttext1 = 4067360779L;
		static public final long atOrgShorttext2 = 4067360780L;
		static public final long atOrgShorttext3 = 4067360781L;
		static public final long atOrgShorttext4 = 4067360782L;
		static public final long atOrgShorttext5 = 4067360783L;
		static public final long atOrganizationCI1 = 281479124746241L;
		/**
		 * The code fields step by 2 from 1082392717 to …725, then dates …727 to …731, numbers …732
		 * to …736 and texts …737 to …741. The block starts right after PersonDefEnum.atPersonText5
		 * (…716), so values of neighbouring classes run into one another.
		 */
		static public final long atOrganizationCode1 = 1082392717L;
		static public final long atOrganizationCode2 = 1082392719L;
		static public final long atOrganizationCode3 = 1082392721L;
		static public final long atOrganizationCode4 = 1082392723L;
		static public final long atOrganizationCode5 = 1082392725L;
		static public final long atOrganizationDate1 = 1082392727L;
		static public final long atOrganizationDate2 = 1082392728L;
		static public final long atOrganizationDate3 = 1082392729L;
		static public final long atOrganizationDate4 = 1082392730L;
		static public final long atOrganizationDate5 = 1082392731L;
		/**
		 * atOrganizationManager (390863) has six digits, like atOrganizationNotSelectable
		 * (385026), and atLocation is 79316. PersonDefEnum.atLocation (79314) is two below this
		 * atLocation.
		 */
		static public final long atOrganizationManager = 390863L;
		static public final long atOrganizationNotSelectable = 385026L;
		static public final long atOrganizationNumber1 = 1082392732L;
		static public final long atOrganizationNumber2 = 1082392733L;
		static public final long atOrganizationNumber3 = 1082392734L;
		static public final long atOrganizationNumber4 = 1082392735L;
		static public final long atOrganizationNumber5 = 1082392736L;
		static public final long atOrganizationText1 = 1082392737L;
		static public final long atOrganizationText2 = 1082392738L;
		static public final long atOrganizationText3 = 1082392739L;
		static public final long atOrganizationText4 = 1082392740L;
		static public final long atOrganizationText5 = 1082392741L;
		static public final long atOrganizationText64kB = 3074097161L;
		static public final long atOrganizationWorkgroup1 = 281479124746245L;
		static public final long atParentOrganization = 787873895L;
		static public final long atPrimaryTelephoneNumber = 281479303987206L;
		static public final long atRemark = 735969298L;
		static public final long atSearchcode = 735969287L;
		static public final long atStatus = 673775644L;
		static public final long atTimeZone = 281480860008570L;
		static public final long atWebpage = 735969292L;

		/**
		 * Eleven fields follow the blank line. atAddresses (71543) and atTelephone (76812) lie
		 * four and two above PersonDefEnum's atAddresses (71539) and atTelephone (76810).
		 * atOwnerOfCI (…088) and atAdministratorOfCI (…090) share a cross-class 2814816411980xx
		 * run with PersonDefEnum's fields of the same names.
		 */
		static public final long atAddresses = 71543L;
		static public final long atAdministratorOfCI = 281481641198090L;
		static public final long atChildOrganizations = 787873897L;
		static public final long atConfigurationItems = 281481641198102L;
		static public final long atHistoryLines = 624361597L;
		static public final long atMaintenanceContracts = 281481641198092L;
		static public final long atOwnerOfCI = 281481641198088L;
		static public final long atPersons = 787873899L;
		static public final long atServiceLevelAgreements = 281481641198097L;
		static public final long atServicecalls = 77127L;
		static public final long atTelephone = 76812L;
	}

	static public final class OutageCodeDefEnum {
		static public final long enOid = 281484045451268L;
	}

	/**
	 * atDuration (281481180872713) is seven above the enOid, and OccasionalOutageDefEnum's start
	 * and end fields sit just above it. The three values are distinct and cannot be used in place
	 * of one another.
	 */
	static public final class OutageDefEnum {
		static public final long enOid = 281481180872706L;

		static public final long atDuration = 281481180872713L;
	}

	/**
	 * The fields come from two ranges: atSeverity …111, atMsgOperation …117, atMsgGroup …126,
	 * atStatusVariable …127 and atApplication …134 in 2814840251351xx, and the four atOutage
	 * fields in 6333186987789xx. WorkorderCIDefEnum.atOutageInfo (281484031819963) is three above
	 * this enOid.
	 */
	static public final class OutageInfoDefEnum {
		static public final long enOid = 281484031819960L;

		static public final long atApplication = 281484025135134L;
		static public final long atMsgGroup = 281484025135126L;
		static public final long atMsgOperation = 281484025135117L;
		static public final long atOutageMsgType = 633318698778960L;
		static public final long atOutageObject = 633318698778945L;
		static public final long atOutageServiceName = 633318698778968L;
		static public final long atOutageText = 633318698778952L;
		static public final long atSeverity = 281484025135111L;
		static public final long atStatusVariable = 281484025135127L;
	}

	static public final class OutageMsgOperationDefEnum {
		static public final long enOid = 281484021661708L;
	}

	static public final class OutageSeverityDefEnum {
		static public final long enOid = 281484021661705L;
	}

	/**
	 * The day fields are not one sequence: atMonday is 281481516941330, near atWeekly (…318) and
	 * atYearly (…322), while atTuesday to atFriday are 281481550037008 to …011 and atSaturday and
	 * atSunday are …022 and …023. A weekday index cannot be turned into a field by adding it to a
	 * base.
	 */
	static public final class PeriodicOutageDefEnum {
		static public final long enOid = 281481408479234L;

		static public final long atFriday = 281481550037011L;
		static public final long atMonday = 281481516941330L;
		/**
		 * atOutageStart (281484064129038) and atOutageEnd (…042) follow on from
		 * OccasionalOutageDefEnum's suggested and available fields (…026 to …035). The same-named
		 * start and end fields of that class (…872720, …872727) are different values.
		 */
		static public final long atOutageEnd = 281484064129042L;
		static public final long atOutageStart = 281484064129038L;
		static public final long atRecurrenceEndDate = 281481708961807L;
		static public final long atRecurrenceStartDate = 281481708961806L;
		static public final long atSaturday = 281481550037022L;
		static public final long atSunday = 281481550037023L;
		static public final long atThursday = 281481550037010L;
		static public final long atTuesday = 281481550037008L;
		static public final long atWednesday = 281481550037009L;
		static public final long atWeekly = 281481516941318L;
		static public final long atYearly = 281481516941322L;
		static public final long atYearlyOutageDate = 281483068899576L;
	}

	static public final class PersonCategoryDefEnum {
		static public final long enOid = 680722453L;
	}

	static public final class PersonCode10DefEnum {
		static public final long enOid = 281484034900714L;
	}

	static public final class PersonCode1DefEnum {
		static public final long enOid = 1080164362L;
	}

	static public final class PersonCode2DefEnum {
		static public final long enOid = 1080164365L;
	}

	static public final class PersonCode3DefEnum {
		static public final long enOid = 1080164368L;
	}

	static public final class PersonCode4DefEnum {
		static public final long enOid = 1080164371L;
	}

	static public final class PersonCode5DefEnum {
		static public final long enOid = 1080164374L;
	}

	static public final class PersonCode6DefEnum {
		static public final long enOid = 281484034900710L;
	}

	static public final class PersonCode7DefEnum {
		static public final long enOid = 281484034900711L;
	}

	static public final class PersonCode8DefEnum {
		static public final long enOid = 281484034900712L;
	}

	static public final class PersonCode9DefEnum {
		static public final long enOid = 281484034900713L;
	}

	/**
	 * Many person fields form runs shared with other classes, and the notes below give figures.
	 * Declaration is near-alphabetical: atAllowEmail4Group and atAllowInAssignment4Group come
	 * before atAllowInAssignment.
	 */
	static public final class PersonDefEnum {
		static public final long enOid = 555155484L;

		static public final long atAccount = 642973697L;
		/**
		 * atAllowEmail (3599630340) and atAllowInAssignment (3599630341) exceed Integer.MAX_VALUE;
		 * (int) 3599630340L would give -695336956. The 4Group variants use 633318802915858 and
		 * …865, a different range.
		 */
		static public final long atAllowEmail = 3599630340L;
		static public final long atAllowEmail4Group = 633318802915858L;
		static public final long atAllowInAssignment4Group = 633318802915865L;
		static public final long atAllowInAssignment = 3599630341L;
		static public final long atBirthdate = 70252L;
		static public final long atCategory = 680722469L;
		static public final long atEmail = 757989457L;
		/**
		 * atEmailLowerCase (3170369542) is a separate value from atEmail (757989457). Both exceed
		 * the five-digit range used by atBirthdate (70252) and atGender (70253).
		 */
		static public final long atEmailLowerCase = 3170369542L;
		static public final long atFullName = 71227L;
		static public final long atGender = 70253L;
		static public final long atIdentificationNumber = 281481087614977L;
		static public final long atInitials = 735969303L;
		static public final long atJobtitle = 71307L;
		static public final long atLocation = 79314L;
		static public final long atName = 735969299L;
		static public final long atPerBoolean1 = 281478373507147L;
		static public final long atPerBoolean10 = 281478373507183L;
		static public final long atPerBoolean2 = 281478373507151L;
		static public final long atPerBoolean3 = 281478373507155L;
		static public final long atPerBoolean4 = 281478373507159L;
		static public final long atPerBoolean5 = 281478373507163L;
		static public final long atPerBoolean6 = 281478373507167L;
		static public final long atPerBoolean7 = 281478373507171L;
		static public final long atPerBoolean8 = 281478373507175L;
		static public final long atPerBoolean9 = 281478373507179L;
		static public final long atPerCalculatedDatetime1 = 281484070159161L;
		static public final long atPerCalculatedDatetime2 = 281484070159164L;
		static public final long atPerCalculatedDuration1 = 281484070159173L;
		static public final long atPerCalculatedDuration2 = 281484070159176L;
		static public final long atPerCalculatedNumber1 = 281484070159167L;
		static public final long atPerCalculatedNumber2 = 281484070159170L;
		static public final long atPerDuration1 = 281478431178842L;
		static public final long atPerDuration2 = 281478431178846L;
		static public final long atPerShorttext1 = 4067360784L;
		static public final long atPerShorttext10 = 281484032738214L;
		static public final long atPerShorttext2 = 4067360785L;
		static public final long atPerShorttext3 = 4067360786L;
		static public final long atPerShorttext4 = 4067360787L;
		static public final long atPerShorttext5 = 4067360788L;
		static public final long atPerShorttext6 = 281484032738210L;
		static public final long atPerShorttext7 = 281484032738211L;
		static public final long atPerShorttext8 = 281484032738212L;
		static public final long atPerShorttext9 = 281484032738213L;
		/**
		 * atPersonCI1 (…158), atPersonOrg1 (…160) and atPersonWorkgroup1 (…162) step by 2.
		 * atPersonOrganization (787873913) is a different field with a similar name and an
		 * unrelated value.
		 */
		static public final long atPersonCI1 = 281479125336158L;
		static public final long atPersonCode1 = 1082392689L;
		static public final long atPersonCode10 = 281484034900857L;
		static public final long atPersonCode2 = 1082392691L;
		static public final long atPersonCode3 = 1082392693L;
		static public final long atPersonCode4 = 1082392695L;
		static public final long atPersonCode5 = 1082392697L;
		static public final long atPersonCode6 = 281484034900849L;
		static public final long atPersonCode7 = 281484034900851L;
		static public final long atPersonCode8 = 281484034900853L;
		static public final long atPersonCode9 = 281484034900855L;
		/**
		 * atPersonDate1 to 5 are 1082392699 to …703, but atPersonNumber1 starts at …707, a gap of
		 * four. Numbers run to …711, texts 1 to 5 take …712 to …716, and OrganizationDefEnum's
		 * code fields continue at …717.
		 */
		static public final long atPersonDate1 = 1082392699L;
		static public final long atPersonDate10 = 281484032738219L;
		static public final long atPersonDate2 = 1082392700L;
		static public final long atPersonDate3 = 1082392701L;
		static public final long atPersonDate4 = 1082392702L;
		static public final long atPersonDate5 = 1082392703L;
		static public final long atPersonDate6 = 281484032738215L;
		static public final long atPersonDate7 = 281484032738216L;
		static public final long atPersonDate8 = 281484032738217L;
		static public final long atPersonDate9 = 281484032738218L;
		static public final long atPersonNotSelectable = 385023L;
		static public final long atPersonNumber1 = 1082392707L;
		static public final long atPersonNumber10 = 281484032738189L;
		static public final long atPersonNumber2 = 1082392708L;
		static public final long atPersonNumber3 = 1082392709L;
		static public final long atPersonNumber4 = 1082392710L;
		static public final long atPersonNumber5 = 1082392711L;
		static public final long atPersonNumber6 = 281484032738185L;
		static public final long atPersonNumber7 = 281484032738186L;
		static public final long atPersonNumber8 = 281484032738187L;
		static public final long atPersonNumber9 = 281484032738188L;
		static public final long atPersonOrg1 = 281479125336160L;
		static public final long atPersonOrganization = 787873913L;
		static public final long atPersonText1 = 1082392712L;
		static public final long atPersonText10 = 281484032738194L;
		static public final long atPersonText11 = 281484032738195L;
		static public final long atPersonText12 = 281484032738196L;
		static public final long atPersonText13 = 281484032738197L;
		static public final long atPersonText14 = 281484032738198L;
		static public final long atPersonText15 = 281484032738199L;
		static public final long atPersonText16 = 281484032738200L;
		static public final long atPersonText17 = 281484032738201L;
		static public final long atPersonText18 = 281484032738202L;
		static public final long atPersonText19 = 281484032738203L;
		static public final long atPersonText2 = 1082392713L;
		static public final long atPersonText20 = 281484032738204L;
		static public final long atPersonText21 = 281484032738205L;
		static public final long atPersonText22 = 281484032738206L;
		static public final long atPersonText23 = 281484032738207L;
		static public final long atPersonText24 = 281484032738208L;
		static public final long atPersonText25 = 281484032738209L;
		static public final long atPersonText3 = 1082392714L;
		static public final long atPersonText4 = 1082392715L;
		static public final long atPersonText5 = 1082392716L;
		static public final long atPersonText6 = 281484032738190L;
		static public final long atPersonText64kB = 3074097162L;
		static public final long atPersonText7 = 281484032738191L;
		static public final long atPersonText8 = 281484032738192L;
		static public final long atPersonText9 = 281484032738193L;
		static public final long atPersonWorkgroup1 = 281479125336162L;
		static public final long atPrimaryTelephoneNumber = 281479255949331L;
		static public final long atRemark = 735969310L;
		static public final long atSearchcode = 757989495L;
		static public final long atSendMeMailIfINeedToApprove = 281484590120962L;
		static public final long atStatus = 673775631L;
		static public final long atTimeZone = 281480856141836L;

		/**
		 * Eleven fields follow the blank line, from 71539 (atAddresses) to 281485024296962
		 * (atManagerOfChange). atUserOfCI …055, atManagerOfOrganization …057, atOwnerOfCI …067,
		 * atAdministratorOfCI …072 and atManagerOfProject …077 share the 2814816411980xx run with
		 * fields of OrganizationDefEnum and ServiceDefEnum.
		 */
		static public final long atAddresses = 71539L;
		static public final long atAdministratorOfCI = 281481641198072L;
		static public final long atHistoryLines = 757989436L;
		static public final long atManagerOfChange = 281485024296962L;
		static public final long atManagerOfOrganization = 281481641198057L;
		static public final long atManagerOfProject = 281481641198077L;
		static public final long atMembers = 797442116L;
		static public final long atOwnerOfCI = 281481641198067L;
		static public final long atServicecalls = 83390L;
		static public final long atTelephone = 76810L;
		static public final long atUserOfCI = 281481641198055L;
	}

	/**
	 * atRequired (…653), atMakeEmpty (…654) and atShowCurrentValue (…659) share one run, while
	 * atAttribute (281484190089490) and atAttributeAggregation (281484265914370) lie elsewhere.
	 * WorkorderCIDefEnum.atPlannedCiValues is 281484194938883.
	 */
	static public final class PlannedCIValueDefEnum {
		static public final long enOid = 281484187009027L;

		static public final long atAttribute = 281484190089490L;
		static public final long atAttributeAggregation = 281484265914370L;
		static public final long atMakeEmpty = 281484260737654L;
		static public final long atRequired = 281484260737653L;
		static public final long atShowAttribute = 281484191072258L;
		static public final long atShowCurrentValue = 281484260737659L;
		static public final long atShowPlannedValue = 281484191072259L;
		static public final long atUseRelativeDate = 281484290818050L;
		static public final long atValue = 281484187009030L;
		static public final long atWorkorderCI = 281484191072260L;
	}

	/**
	 * PrjCode1 to 5 are consecutive, 281479030964227 to …231. ProjectDefEnum.atPrjCode1 to 5 start
	 * one above the last of them (…232) and step by 2 to …240, so code class and field never share
	 * a value.
	 */
	static public final class PrjCode1DefEnum {
		static public final long enOid = 281479030964227L;
	}

	static public final class PrjCode2DefEnum {
		static public final long enOid = 281479030964228L;
	}

	static public final class PrjCode3DefEnum {
		static public final long enOid = 281479030964229L;
	}

	static public final class PrjCode4DefEnum {
		static public final long enOid = 281479030964230L;
	}

	static public final class PrjCode5DefEnum {
		static public final long enOid = 281479030964231L;
	}

	static public final class PriorityDefEnum {
		static public final long enOid = 887947265L;
	}

	/**
	 * atPriority (427142) and atMaximumDuration (427148) lie just above the enOid 427138.
	 * WorkflowDefEnum.atMaximumDuration (412881) has the same name and a lower value.
	 */
	static public final class PriorityDurationSettingDefEnum {
		static public final long enOid = 427138L;

		static public final long atMaximumDuration = 427148L;
		static public final long atPriority = 427142L;
	}

	static public final class ProblemCategoryDefEnum {
		static public final long enOid = 717488183L;

		static public final long atProblems = 1647575041L;
	}

	static public final class ProblemClosureCodeDefEnum {
		static public final long enOid = 75232L;
	}

	static public final class ProblemCode1DefEnum {
		static public final long enOid = 1079902227L;
	}

	static public final class ProblemCode2DefEnum {
		static public final long enOid = 1079902230L;
	}

	static public final class ProblemCode3DefEnum {
		static public final long enOid = 1079902233L;
	}

	static public final class ProblemCode4DefEnum {
		static public final long enOid = 1079902236L;
	}

	static public final class ProblemCode5DefEnum {
		static public final long enOid = 1079902239L;
	}

	/**
	 * atProblemCode1 to 5 are 1080164407, 409, 412, 414 and 417, steps of 2 and 3 alternating.
	 * Dates take …419 to …423 and numbers …424 to …428, and texts are …429, 430, 432, 433 and 434,
	 * so atProblemText3 is not atProblemText2 + 1.
	 */
	static public final class ProblemDefEnum {
		static public final long enOid = 717488173L;

		static public final long atCategory = 717488188L;
		static public final long atClassification = 1104216066L;
		static public final long atClosureCode = 75247L;
		/**
		 * atPrKnownError (1131806721) lies in int range but away from the other problem fields.
		 * Its neighbours by name, atClosureCode (75247) and atPro4k1 (281479977828661), are in
		 * other ranges.
		 */
		static public final long atPrKnownError = 1131806721L;
		static public final long atPro4k1 = 281479977828661L;
		static public final long atPro4k2 = 281479977828668L;
		static public final long atPro4k3 = 281479977828675L;
		static public final long atPro4k4 = 281479977828682L;
		static public final long atPro4k5 = 281479977828689L;
		static public final long atProBoolean1 = 281479976256137L;
		static public final long atProBoolean10 = 281478373572699L;
		static public final long atProBoolean11 = 281478373572703L;
		static public final long atProBoolean12 = 281478373572707L;
		static public final long atProBoolean13 = 281478373572711L;
		static public final long atProBoolean14 = 281478373572715L;
		static public final long atProBoolean15 = 281478373572719L;
		static public final long atProBoolean2 = 281479976256142L;
		static public final long atProBoolean3 = 281479976256147L;
		static public final long atProBoolean4 = 281479976256152L;
		static public final long atProBoolean5 = 281479976256157L;
		static public final long atProBoolean6 = 281478373572683L;
		static public final long atProBoolean7 = 281478373572687L;
		static public final long atProBoolean8 = 281478373572691L;
		static public final long atProBoolean9 = 281478373572695L;
		static public final long atProCalculatedDatetime1 = 281484070159179L;
		static public final long atProCalculatedDatetime2 = 281484070159182L;
		static public final long atProCalculatedDuration1 = 281484070159191L;
		static public final long atProCalculatedDuration2 = 281484070159194L;
		static public final long atProCalculatedNumber1 = 281484070159185L;
		static public final long atProCalculatedNumber2 = 281484070159188L;
		static public final long atProDuration1 = 281478431244378L;
		static public final long atProDuration2 = 281478431244382L;
		static public final long atProPerson1 = 281479126057074L;
		static public final long atProShorttext1 = 4067360789L;
		static public final long atProShorttext2 = 4067360790L;
		static public final long atProShorttext3 = 4067360791L;
		static public final long atProShorttext4 = 4067360792L;
		static public final long atProShorttext5 = 4067360793L;
		static public final long atProblemCI1 = 281479126057072L;
		static public final long atProblemCode1 = 1080164407L;
		static public final long atProblemCode2 = 1080164409L;
		static public final long atProblemCode3 = 1080164412L;
		static public final long atProblemCode4 = 1080164414L;
		static public final long atProblemCode5 = 1080164417L;
		static public final long atProblemDate1 = 1080164419L;
		static public final long atProblemDate2 = 1080164420L;
		static public final long atProblemDate3 = 1080164421L;
		static public final long atProblemDate4 = 1080164422L;
		static public final long atProblemDate5 = 1080164423L;
		static public final long atProblemNumber1 = 1080164424L;
		static public final long atProblemNumber2 = 1080164425L;
		static public final long atProblemNumber3 = 1080164426L;
		static public final long atProblemNumber4 = 1080164427L;
		static public final long atProblemNumber5 = 1080164428L;
		/**
		 * atProblemOrganization1 (…070), atProblemCI1 (…072), atProPerson1 (…074) and
		 * atProblemWorkgroup1 (…076) step by 2 under two prefixes, Pro and Problem.
		 * atProblemService1 (281485101827092) is four above ChangeDefEnum.atChangeService1 (…088).
		 */
		static public final long atProblemOrganization1 = 281479126057070L;
		static public final long atProblemService1 = 281485101827092L;
		static public final long atProblemText1 = 1080164429L;
		static public final long atProblemText2 = 1080164430L;
		static public final long atProblemText3 = 1080164432L;
		static public final long atProblemText4 = 1080164433L;
		static public final long atProblemText5 = 1080164434L;
		/**
		 * atProblemText64kB (3073310725) is not part of the 30740971xx run that the other 64kB
		 * fields share. It still exceeds Integer.MAX_VALUE and needs the L suffix.
		 */
		static public final long atProblemText64kB = 3073310725L;
		static public final long atProblemWorkgroup1 = 281479126057076L;
		static public final long atSolution = 717488177L;
		static public final long atStatus = 717488241L;
		static public final long atWorkaround = 717488178L;

		static public final long atAnalyzedDataProblem = 281479206601181L;
		static public final long atHistoryLines = 717488181L;
		static public final long atServiceEventRelations = 929955900L;
		static public final long atWorkorders = 717488179L;
	}

	/**
	 * atProject here (281478623854609) differs from the same-named fields of ChangeDefEnum
	 * (281478669139976), HistoryLineProjectDefEnum (281478602227732) and
	 * AnalyzedDataProjectDefEnum (281482755375152). The name alone cannot select the right one.
	 */
	static public final class ProjectCategoryDefEnum {
		static public final long enOid = 281478602227740L;

		static public final long atProject = 281478623854609L;
	}

	/**
	 * Project families use the prefix Prj (atPrjBoolean, atPrjCode, atPrjDate and so on), and a
	 * few fields use Project. atPrjBoolean1 to 5 step by 5 from 281479977042517, and atPrjBoolean6
	 * to 15 step by 4 from 281478373638219.
	 */
	static public final class ProjectDefEnum {
		static public final long enOid = 281478598230022L;

		static public final long atCategory = 281478602227752L;
		static public final long atOrganizationManager = 281478602227736L;
		static public final long atPrj4k1 = 281479977894117L;
		static public final long atPrj4k2 = 281479977894124L;
		static public final long atPrj4k3 = 281479977894131L;
		static public final long atPrj4k4 = 281479977894138L;
		static public final long atPrj4k5 = 281479977894145L;
		static public final long atPrjBoolean1 = 281479977042517L;
		static public final long atPrjBoolean10 = 281478373638235L;
		static public final long atPrjBoolean11 = 281478373638239L;
		static public final long atPrjBoolean12 = 281478373638243L;
		static public final long atPrjBoolean13 = 281478373638247L;
		static public final long atPrjBoolean14 = 281478373638251L;
		static public final long atPrjBoolean15 = 281478373638255L;
		static public final long atPrjBoolean2 = 281479977042522L;
		static public final long atPrjBoolean3 = 281479977042527L;
		static public final long atPrjBoolean4 = 281479977042532L;
		static public final long atPrjBoolean5 = 281479977042537L;
		static public final long atPrjBoolean6 = 281478373638219L;
		static public final long atPrjBoolean7 = 281478373638223L;
		static public final long atPrjBoolean8 = 281478373638227L;
		static public final long atPrjBoolean9 = 281478373638231L;
		static public final long atPrjCalculatedDatetime1 = 281484070159197L;
		static public final long atPrjCalculatedDatetime2 = 281484070159200L;
		static public final long atPrjCalculatedDuration1 = 281484070159209L;
		static public final long atPrjCalculatedDuration2 = 281484070159212L;
		static public final long atPrjCalculatedNumber1 = 281484070159203L;
		static public final long atPrjCalculatedNumber2 = 281484070159206L;
		static public final long atPrjCode1 = 281479030964232L;
		static public final long atPrjCode2 = 281479030964234L;
		static public final long atPrjCode3 = 281479030964236L;
		static public final long atPrjCode4 = 281479030964238L;
		static public final long atPrjCode5 = 281479030964240L;
		/**
		 * atPrjDate1 and 2 are …581 and …582, atPrjDate3 is …585, atPrjDate4 is …583 and
		 * atPrjDate5 is …586. Date4 is below Date3, so ordering these fields by value does not
		 * follow their index.
		 */
		static public final long atPrjDate1 = 281479021461581L;
		static public final long atPrjDate2 = 281479021461582L;
		static public final long atPrjDate3 = 281479021461585L;
		static public final long atPrjDate4 = 281479021461583L;
		static public final long atPrjDate5 = 281479021461586L;
		static public final long atPrjDuration1 = 281478431440986L;
		static public final long atPrjDuration2 = 281478431440990L;
		static public final long atPrjNumber1 = 281479021461588L;
		static public final long atPrjNumber2 = 281479021461589L;
		static public final long atPrjNumber3 = 281479021461590L;
		static public final long atPrjNumber4 = 281479021461591L;
		static public final long atPrjNumber5 = 281479021461592L;
		static public final long atPrjShorttext1 = 281479021461576L;
		static public final long atPrjShorttext2 = 281479021461577L;
		static public final long atPrjShorttext3 = 281479021461578L;
		static public final long atPrjShorttext4 = 281479021461579L;
		static public final long atPrjShorttext5 = 281479021461580L;
		static public final long atPrjText1 = 281479021461593L;
		static public final long atPrjText2 = 281479021461594L;
		static public final long atPrjText3 = 281479021461595L;
		static public final long atPrjText4 = 281479021461596L;
		static public final long atPrjText5 = 281479021461597L;
		/**
		 * atProjetcCI1 (…768), atProjectOrganization1 (…770), atProjectPerson1 (…772) and
		 * atProjectWorkgroup1 (…774) step by 2 in that order. The names must be written as
		 * declared for a reference to compile.
		 */
		static public final long atProjectOrganization1 = 281479125532770L;
		static public final long atProjectPerson1 = 281479125532772L;
		static public final long atProjectText64kB = 281479021461598L;
		static public final long atProjectWorkgroup1 = 281479125532774L;
		static public final long atProjetcCI1 = 281479125532768L;
		static public final long atStatus = 281478602227734L;

		/**
		 * atChange (281478669139983) is seven above ChangeDefEnum.atProject (…976).
		 * atAnalyzedDataProject (281479206601183) sits in a run with the other AnalyzedData
		 * fields: servicecall …179, incident …180, problem …181, change …182 and work order …184.
		 */
		static public final long atAnalyzedDataProject = 281479206601183L;
		static public final long atChange = 281478669139983L;
		static public final long atHistoryLines = 281478602227754L;
	}

	static public final class ProjectStatusDefEnum {
		static public final long enOid = 281478598230027L;
	}

	/**
	 * atChecklist (…854) is one above the enOid (…853), and the remaining fields run to …860
	 * before atTextQuestion jumps to …875. ChecklistDefEnum.atQuestions (…861) is one above
	 * atOrdering.
	 */
	static public final class QuestionDefEnum {
		static public final long enOid = 281483914117853L;

		static public final long atButtonQuestion = 281483914117856L;
		static public final long atChecklist = 281483914117854L;
		static public final long atDescription = 281483914117859L;
		static public final long atOrdering = 281483914117860L;
		static public final long atSuggestionNo = 281483914117858L;
		static public final long atSuggestionYes = 281483914117857L;
		static public final long atTextQuestion = 281483914117875L;
	}

	/**
	 * atAgreement (…482) and atReceiverOrganization (…484) are five and seven above the enOid
	 * (…477). ReceiverPersonsOnAgreementDefEnum repeats offsets of three and five (…243 → …246,
	 * …248) from its own base.
	 */
	static public final class ReceiverOrganizationsOnAgreementDefEnum {
		static public final long enOid = 281478574440477L;

		static public final long atAgreement = 281478574440482L;
		static public final long atReceiverOrganization = 281478574440484L;
	}

	static public final class ReceiverPersonsOnAgreementDefEnum {
		static public final long enOid = 281478576734243L;

		static public final long atAgreement = 281478576734246L;
		static public final long atPerson = 281478576734248L;
	}

	/**
	 * atReverseRelationType (154013) and ServiceEventRelationEntryDefEnum.atReverseRelationType
	 * (78187) share a name but not a value. ServiceEventRelationEntryDefEnum.atRelationType
	 * (923336769) is 58 above this enOid (923336711).
	 */
	static public final class RelationTypeDefEnum {
		static public final long enOid = 923336711L;

		static public final long atReverseRelationType = 154013L;
	}

	static public final class ReportTypeDefEnum {
		static public final long enOid = 281482598023170L;
	}

	static public final class ScClosureCodeDefEnum {
		static public final long enOid = 75240L;
	}

	static public final class ScPriorityDurationSettingDefEnum {
		static public final long enOid = 427236L;
	}

	static public final class SeverityDefEnum {
		static public final long enOid = 281478593839115L;
	}

	/**
	 * atServicecalls (1641807873) is one of several same-named fields: ConfigurationItemDefEnum
	 * 1065091073, OrganizationDefEnum 77127, PersonDefEnum 83390, ServiceDefEnum 281481641198082,
	 * ServiceLevelAgreementDefEnum 281481641198086 and ServiceLevelDefEnum 281481641198084.
	 */
	static public final class ServiceCallCategoryDefEnum {
		static public final long enOid = 673513478L;

		static public final long atServicecalls = 1641807873L;
	}

	static public final class ServiceChecklistDefEnum {
		static public final long enOid = 281483905008350L;

		static public final long atServices = 281484006522882L;
	}

	/**
	 * ServiceCode1 to 5 take 281479039025317 to …321, just above SLACode1 to 5 (…312 to …316).
	 * ServiceLevelAgreementDefEnum's atSLACode fields continue from …322, so code classes and
	 * fields of two owners share one run.
	 */
	static public final class ServiceCode1DefEnum {
		static public final long enOid = 281479039025317L;
	}

	static public final class ServiceCode2DefEnum {
		static public final long enOid = 281479039025318L;
	}

	static public final class ServiceCode3DefEnum {
		static public final long enOid = 281479039025319L;
	}

	static public final class ServiceCode4DefEnum {
		static public final long enOid = 281479039025320L;
	}

	static public final class ServiceCode5DefEnum {
		static public final long enOid = 281479039025321L;
	}

	/**
	 * atConfigurationItem (…387) and atService (…389) lie just above ServiceDefEnum.atName (…383).
	 * ServiceDefEnum.atUsedCIs (…391) and StatusServiceDefEnum.enOid (…321) belong to the same
	 * 2814784192513xx run.
	 */
	static public final class ServiceConfigurationDefEnum {
		static public final long enOid = 281478419251384L;

		static public final long atConfigurationItem = 281478419251387L;
		static public final long atService = 281478419251389L;
	}

	/**
	 * atMetricType (…473) is one above the enOid (…472), while MetricTypeDefEnum.enOid is
	 * 281478980108750. atServiceLevelAgreement (281478990135399) is one below
	 * ServiceLevelAgreementDefEnum.atServiceDeskMetrics (…400). Names such as atofCalendarHours
	 * must be written exactly as declared.
	 */
	static public final class ServiceDeskMetricDefEnum {
		static public final long enOid = 281478983975472L;

		static public final long atEvaluateForEachCustomer = 281478983975474L;
		static public final long atFailureImpactIncident = 281478983975489L;
		static public final long atFailureImpactServicecall = 281478983975486L;
		static public final long atIncludeIncidentsOnly = 281478983975483L;
		static public final long atIncludeServiceCallsAndIncidents = 281478983975477L;
		static public final long atIncludeServiceCallsOnly = 281478983975480L;
		static public final long atMetricType = 281478983975473L;
		static public final long atMinimumAvailability = 281478985613774L;
		static public final long atMinimumMTBF = 281478985613777L;
		static public final long atRecurrenceItem = 281478983975468L;
		static public final long atServiceLevelAgreement = 281478990135399L;
		static public final long atofCalendarHours = 281478985613783L;
		static public final long atofServiceHours = 281478985613780L;

		static public final long atSLAReportResults = 281479087325294L;
	}

	/**
	 * The service families use the prefixes Service, Ser, Srv and Srv…Number, and the values of
	 * each family come from their own runs. The notes below show where the prefixes change inside
	 * one run.
	 */
	static public final class ServiceDefEnum {
		static public final long enOid = 281478419251378L;

		/**
		 * atBlocked here is 281485181322254; ServiceLevelDefEnum.atBlocked is …255 and
		 * ServiceLevelAgreementDefEnum.atBlocked is …256. Three adjacent values under one name
		 * make a qualified reference essential.
		 */
		static public final long atBlocked = 281485181322254L;
		static public final long atChecklist = 281483915559200L;
		static public final long atDescription = 281478801653761L;
		static public final long atID = 281478426329192L;
		static public final long atName = 281478419251383L;
		static public final long atParentService = 281484135235599L;
		static public final long atSerCalculatedDatetime1 = 281484070159215L;
		static public final long atSerCalculatedDatetime2 = 281484070159218L;
		static public final long atSerCalculatedDuration1 = 281484070159227L;
		static public final long atSerCalculatedDuration2 = 281484070159230L;
		static public final long atSerCalculatedNumber1 = 281484070159221L;
		static public final long atSerCalculatedNumber2 = 281484070159224L;
		static public final long atServiceCI1 = 281479130185806L;
		/**
		 * atServiceCode1 to 5 step by 2 from 281479041777709 to …717, and dates take …719 to …723,
		 * numbers …724 to …728, shorttexts …729 to …733 and texts …734 to …738. atServiceText64kB
		 * (…739) closes the run, unlike the 30740971xx 64kB fields of other classes.
		 */
		static public final long atServiceCode1 = 281479041777709L;
		static public final long atServiceCode2 = 281479041777711L;
		static public final long atServiceCode3 = 281479041777713L;
		static public final long atServiceCode4 = 281479041777715L;
		static public final long atServiceCode5 = 281479041777717L;
		static public final long atServiceDate1 = 281479041777719L;
		static public final long atServiceDate2 = 281479041777720L;
		static public final long atServiceDate3 = 281479041777721L;
		static public final long atServiceDate4 = 281479041777722L;
		static public final long atServiceDate5 = 281479041777723L;
		static public final long atServiceNavName = 281479481721342L;
		static public final long atServiceNavSockAddr = 281479481721341L;
		static public final long atServiceNavStatus = 281479481721343L;
		/**
		 * atServiceNumber1 is …724 and atSrvNumber2 to 5 are …725 to …728, so one consecutive run
		 * of five numbers is split across two name prefixes. Code that builds field names from an
		 * index would need both spellings.
		 */
		static public final long atServiceNumber1 = 281479041777724L;
		static public final long atServiceOrganization1 = 281479130185808L;
		static public final long atServicePerson1 = 281479130185810L;
		static public final long atServiceShorttext1 = 281479041777729L;
		static public final long atServiceShorttext2 = 281479041777730L;
		static public final long atServiceShorttext3 = 281479041777731L;
		static public final long atServiceShorttext4 = 281479041777732L;
		static public final long atServiceShorttext5 = 281479041777733L;
		static public final long atServiceText1 = 281479041777734L;
		static public final long atServiceText2 = 281479041777735L;
		static public final long atServiceText3 = 281479041777736L;
		static public final long atServiceText4 = 281479041777737L;
		static public final long atServiceText5 = 281479041777738L;
		static public final long atServiceText64kB = 281479041777739L;
		static public final long atServiceType = 281484135235657L;
		static public final long atServiceWorkgroup1 = 281479130185812L;
		static public final long atSrv4k1 = 281479977894157L;
		static public final long atSrv4k2 = 281479977894164L;
		static public final long atSrv4k3 = 281479977894171L;
		static public final long atSrv4k4 = 281479977894178L;
		static public final long atSrv4k5 = 281479977894185L;
		/**
		 * atSrvBoolean1 to 5 step by 5 from 281479977042542, just after the atPrjBoolean1 to 5
		 * block (…517 to …537). atSrvBoolean6 to 15 step by 4 from 281478373769291.
		 */
		static public final long atSrvBoolean1 = 281479977042542L;
		static public final long atSrvBoolean10 = 281478373769307L;
		static public final long atSrvBoolean11 = 281478373769311L;
		static public final long atSrvBoolean12 = 281478373769315L;
		static public final long atSrvBoolean13 = 281478373769319L;
		static public final long atSrvBoolean14 = 281478373769323L;
		static public final long atSrvBoolean15 = 281478373769327L;
		static public final long atSrvBoolean2 = 281479977042547L;
		static public final long atSrvBoolean3 = 281479977042552L;
		static public final long atSrvBoolean4 = 281479977042557L;
		static public final long atSrvBoolean5 = 281479977042562L;
		static public final long atSrvBoolean6 = 281478373769291L;
		static public final long atSrvBoolean7 = 281478373769295L;
		static public final long atSrvBoolean8 = 281478373769299L;
		static public final long atSrvBoolean9 = 281478373769303L;
		static public final long atSrvDuration1 = 281478431506522L;
		static public final long atSrvDuration2 = 281478431506526L;
		static public final long atSrvNumber2 = 281479041777725L;
		static public final long atSrvNumber3 = 281479041777726L;
		static public final long atSrvNumber4 = 281479041777727L;
		static public final long atSrvNumber5 = 281479041777728L;
		static public final long atStatus = 281478419251381L;

		/**
		 * Eleven fields follow the blank line. atChildServices (…609), atManagedCIs (…617) and
		 * atSupportedCIs (…629) share a run with atParentService (…599) above the line, so the
		 * split does not follow the value ranges.
		 */
		static public final long atChildServices = 281484135235609L;
		static public final long atHistoryLines = 281478426329190L;
		static public final long atManagedCIs = 281484135235617L;
		static public final long atServiceLevelAgreement = 281479215841312L;
		static public final long atServicecalls = 281481641198082L;
		static public final long atSupportedCIs = 281484135235629L;
		static public final long atUnderpinnedByServices = 281484158894381L;
		static public final long atUnderpinnedServices = 281484158894392L;
		static public final long atUsedByServices = 281484158894405L;
		static public final long atUsedCIs = 281478419251391L;
		static public final long atUsedServices = 281484158894399L;
	}

	/**
	 * atConfigurationItem (884867074) fits in an int, and atWaitForWorkorderCompletion
	 * (281478840254562) does not. Both are long, so callers never need to know which range a field
	 * falls in.
	 */
	static public final class ServiceEventDefEnum {
		static public final long enOid = 557121541L;

		static public final long atConfigurationItem = 884867074L;
		static public final long atWaitForWorkorderCompletion = 281478840254562L;
	}

	/**
	 * atServicecall (936837133), atProblem (936837135) and atIncident (936837137) step by 2, while
	 * atChange is 166265 and atFromEntity 78191. The change field is far from its siblings, so the
	 * four link fields cannot be generated from one base.
	 */
	static public final class ServiceEventRelationEntryDefEnum {
		static public final long enOid = 923336728L;

		static public final long atChange = 166265L;
		static public final long atFromEntity = 78191L;
		static public final long atIncident = 936837137L;
		static public final long atProblem = 936837135L;
		static public final long atRelationType = 923336769L;
		static public final long atReverseRelationType = 78187L;
		static public final long atServicecall = 936837133L;
	}

	static public final class ServiceEventRelationTypeDefEnum {
		static public final long enOid = 77401L;
	}

	/**
	 * atSLACode1 to 5 step by 2 from 281479039025322 to …330, then dates …334 to …338, numbers
	 * …339 to …343, shorttexts …344 to …348 and texts …349 to …353. atServiceText64kB (…354) ends
	 * the run and differs from ServiceDefEnum.atServiceText64kB (…777739).
	 */
	static public final class ServiceLevelAgreementDefEnum {
		static public final long enOid = 281478453133419L;

		static public final long atBlocked = 281485181322256L;
		static public final long atSLACI1 = 281479132151821L;
		static public final long atSLACode1 = 281479039025322L;
		static public final long atSLACode2 = 281479039025324L;
		static public final long atSLACode3 = 281479039025326L;
		static public final long atSLACode4 = 281479039025328L;
		static public final long atSLACode5 = 281479039025330L;
		static public final long atSLADate1 = 281479039025334L;
		static public final long atSLADate2 = 281479039025335L;
		static public final long atSLADate3 = 281479039025336L;
		static public final long atSLADate4 = 281479039025337L;
		static public final long atSLADate5 = 281479039025338L;
		static public final long atSLANumber1 = 281479039025339L;
		static public final long atSLANumber2 = 281479039025340L;
		static public final long atSLANumber3 = 281479039025341L;
		static public final long atSLANumber4 = 281479039025342L;
		static public final long atSLANumber5 = 281479039025343L;
		static public final long atSLAOrganization1 = 281479132151823L;
		static public final long atSLAPerson1 = 281479132151825L;
		static public final long atSLAShorttext1 = 281479039025344L;
		static public final long atSLAShorttext2 = 281479039025345L;
		static public final long atSLAShorttext3 = 281479039025346L;
		static public final long atSLAShorttext4 = 281479039025347L;
		static public final long atSLAShorttext5 = 281479039025348L;
		static public final long atSLAText1 = 281479039025349L;
		static public final long atSLAText2 = 281479039025350L;
		static public final long atSLAText3 = 281479039025351L;
		static public final long atSLAText4 = 281479039025352L;
		static public final long atSLAText5 = 281479039025353L;
		static public final long atSLAWorkgroup1 = 281479132151827L;
		/**
		 * atService here (281478510018672) differs from SupportedEventDefEnum.atService
		 * (…535249927), HistoryLineServiceDefEnum.atService (…426329188) and
		 * ServiceConfigurationDefEnum.atService (…419251389).
		 */
		static public final long atService = 281478510018672L;
		static public final long atServiceLevel = 281478453133424L;
		static public final long atServiceText64kB = 281479039025354L;
		static public final long atSla4k1 = 281479977894197L;
		static public final long atSla4k2 = 281479977894204L;
		static public final long atSla4k3 = 281479977894211L;
		static public final long atSla4k4 = 281479977894218L;
		static public final long atSla4k5 = 281479977894225L;
		static public final long atSlaBoolean1 = 281479977042567L;
		static public final long atSlaBoolean10 = 281478373965915L;
		static public final long atSlaBoolean11 = 281478373965919L;
		static public final long atSlaBoolean12 = 281478373965923L;
		static public final long atSlaBoolean13 = 281478373965927L;
		static public final long atSlaBoolean14 = 281478373965931L;
		static public final long atSlaBoolean15 = 281478373965935L;
		static public final long atSlaBoolean2 = 281479977042572L;
		static public final long atSlaBoolean3 = 281479977042577L;
		static public final long atSlaBoolean4 = 281479977042582L;
		static public final long atSlaBoolean5 = 281479977042587L;
		static public final long atSlaBoolean6 = 281478373965899L;
		static public final long atSlaBoolean7 = 281478373965903L;
		static public final long atSlaBoolean8 = 281478373965907L;
		static public final long atSlaBoolean9 = 281478373965911L;
		static public final long atSlaCalculatedDatetime1 = 281484070159233L;
		static public final long atSlaCalculatedDatetime2 = 281484070159236L;
		static public final long atSlaCalculatedDuration1 = 281484070159245L;
		static public final long atSlaCalculatedDuration2 = 281484070159248L;
		static public final long atSlaCalculatedNumber1 = 281484070159239L;
		static public final long atSlaCalculatedNumber2 = 281484070159242L;
		static public final long atSlaDuration1 = 281478431637594L;
		static public final long atSlaDuration2 = 281478431637598L;
		static public final long atStatus = 281478518734942L;
		/**
		 * atTimeZoneForDeadlineCalculation (281480902279174) is a separate value from the
		 * atTimeZone fields of ConfigurationItemDefEnum (281480864202801), OrganizationDefEnum
		 * (281480860008570), PersonDefEnum (281480856141836) and WorkgroupDefEnum
		 * (281479046103148).
		 */
		static public final long atTimeZoneForDeadlineCalculation = 281480902279174L;

		/**
		 * Five fields follow the blank line. atSLAReportResults (281479087325295) is one above
		 * ServiceDeskMetricDefEnum.atSLAReportResults (…294), another same-named pair with
		 * neighbouring values.
		 */
		static public final long atHistoryLines = 281478507462749L;
		static public final long atOVISMetric = 281479178551789L;
		static public final long atSLAReportResults = 281479087325295L;
		static public final long atServiceDeskMetrics = 281478990135400L;
		static public final long atServicecalls = 281481641198086L;
	}

	/**
	 * atName (…160), atDescription (…161) and atDefault (…162) lie just above the enOid (…157).
	 * atServiceLevelWeight (281478295847233) is below the enOid, and atIcon (281478556286977)
	 * above it.
	 */
	static public final class ServiceLevelDefEnum {
		static public final long enOid = 281478448218157L;

		static public final long atBlocked = 281485181322255L;
		static public final long atDefault = 281478448218162L;
		static public final long atDescription = 281478448218161L;
		static public final long atIcon = 281478556286977L;
		static public final long atName = 281478448218160L;
		static public final long atServiceLevelWeight = 281478295847233L;
		static public final long atImpactPrioritySetting = 281478448218184L;
		static public final long atServicecalls = 281481641198084L;
		static public final long atSupportHours = 281478684934165L;
	}

	static public final class ServiceNavCodeDefEnum {
		static public final long enOid = 281479443513484L;

		static public final long atServiceNavStatus = 281479461733757L;
	}

	static public final class ServiceNavServerDefEnum {
		static public final long enOid = 281479562068477L;
	}

	static public final class ServiceRelationDefEnum {
		static public final long enOid = 281484155814189L;

		static public final long atServiceFrom = 281484155814206L;
		static public final long atServiceTo = 281484155814192L;
	}

	static public final class ServiceStructureDefEnum {
		static public final long enOid = 561184777L;
	}

	static public final class ServiceTypeDefEnum {
		static public final long enOid = 281484135235654L;
	}

	/**
	 * ServicecallCode6 to 10 take 281481741664798 to …802, after WorkorderCode6 to 10 (…793 to
	 * …797) and CICode6 to 10 (…788 to …792). ServicecallCode1 is 1079902209 and ServicecallCode2
	 * 1079902215, a step of 6 where the following codes step by 3.
	 */
	static public final class ServicecallCode10DefEnum {
		static public final long enOid = 281481741664802L;
	}

	static public final class ServicecallCode1DefEnum {
		static public final long enOid = 1079902209L;
	}

	static public final class ServicecallCode2DefEnum {
		static public final long enOid = 1079902215L;
	}

	static public final class ServicecallCode3DefEnum {
		static public final long enOid = 1079902218L;
	}

	static public final class ServicecallCode4DefEnum {
		static public final long enOid = 1079902221L;
	}

	static public final class ServicecallCode5DefEnum {
		static public final long enOid = 1079902224L;
	}

	static public final class ServicecallCode6DefEnum {
		static public final long enOid = 281481741664798L;
	}

	static public final class ServicecallCode7DefEnum {
		static public final long enOid = 281481741664799L;
	}

	static public final class ServicecallCode8DefEnum {
		static public final long enOid = 281481741664800L;
	}

	static public final class ServicecallCode9DefEnum {
		static public final long enOid = 281481741664801L;
	}

	static public final class ServicecallDefEnum {
		static public final long enOid = 563019801L;

		/**
		 * atCaller (70376) and atCallerOrganization (70378) fit in an int, like WorkflowDefEnum's
		 * schedule fields (70367 to 70373). The class also holds values past 633 trillion
		 * (atEmails), so it stays long throughout.
		 */
		static public final long atCaller = 70376L;
		static public final long atCallerOrganization = 70378L;
		static public final long atCategory = 681902252L;
		static public final long atClassification = 1104216100L;
		static public final long atClosureCode = 75251L;
		/**
		 * atEmails (633318790267038) is one above EmailSCDefEnum.atServicecall (…037) and seven
		 * above EmailSCDefEnum.enOid (…031), a cross-class neighbour that cannot stand in for
		 * either.
		 */
		static public final long atEmails = 633318790267038L;
		static public final long atFrequentlyAskedQuestion = 3073114126L;
		static public final long atFrequentlyAskedQuestionsGroup = 3073114132L;
		/**
		 * Here the calculated fields follow a different value order: Datetime1 573, Datetime2 576,
		 * Duration1 579, Duration2 582, Number1 587 and Number2 590 in 2814840465005xx. Durations
		 * come before numbers, the reverse of other classes, and the run is separate from their
		 * 2814840701591xx run.
		 */
		static public final long atSCCalculatedDatetime1 = 281484046500573L;
		static public final long atSCCalculatedDatetime2 = 281484046500576L;
		static public final long atSCCalculatedDuration1 = 281484046500579L;
		static public final long atSCCalculatedDuration2 = 281484046500582L;
		static public final long atSCCalculatedNumber1 = 281484046500587L;
		static public final long atSCCalculatedNumber2 = 281484046500590L;
		static public final long atScPerson1 = 281479129333777L;
		static public final long atSer4k1 = 281479977894237L;
		static public final long atSer4k2 = 281479977894244L;
		static public final long atSer4k3 = 281479977894251L;
		static public final long atSer4k4 = 281479977894258L;
		static public final long atSer4k5 = 281479977894265L;
		static public final long atSerBoolean1 = 281479977042592L;
		static public final long atSerBoolean10 = 281478373900379L;
		static public final long atSerBoolean11 = 281478373900383L;
		static public final long atSerBoolean12 = 281478373900387L;
		static public final long atSerBoolean13 = 281478373900391L;
		static public final long atSerBoolean14 = 281478373900395L;
		static public final long atSerBoolean15 = 281478373900399L;
		static public final long atSerBoolean2 = 281479977042597L;
		static public final long atSerBoolean3 = 281479977042602L;
		static public final long atSerBoolean4 = 281479977042607L;
		static public final long atSerBoolean5 = 281479977042612L;
		static public final long atSerBoolean6 = 281478373900363L;
		static public final long atSerBoolean7 = 281478373900367L;
		static public final long atSerBoolean8 = 281478373900371L;
		static public final long atSerBoolean9 = 281478373900375L;
		static public final long atSerDuration1 = 281478431572058L;
		static public final long atSerDuration2 = 281478431572062L;
		static public final long atSerShorttext1 = 4067360794L;
		static public final long atSerShorttext10 = 281481727837054L;
		static public final long atSerShorttext2 = 4067360795L;
		static public final long atSerShorttext3 = 4067360796L;
		static public final long atSerShorttext4 = 4067360797L;
		static public final long atSerShorttext5 = 4067360798L;
		static public final long atSerShorttext6 = 281481727837050L;
		static public final long atSerShorttext7 = 281481727837051L;
		static public final long atSerShorttext8 = 281481727837052L;
		static public final long atSerShorttext9 = 281481727837053L;
		static public final long atServiceCallCI1 = 281479129333773L;
		static public final long atServiceCallOrganization1 = 281479129333775L;
		static public final long atServiceCallWorkgroup1 = 281479129333779L;
		/**
		 * atServicecallCode1 to 5 step by 2 from 1080164458 to …466. Dates, numbers and texts take
		 * 1082392577 to …591, and WorkorderDefEnum's code fields begin at 1082392614, so the
		 * families of one class are spread over two runs.
		 */
		static public final long atServicecallCode1 = 1080164458L;
		static public final long atServicecallCode10 = 281481741664821L;
		static public final long atServicecallCode2 = 1080164460L;
		static public final long atServicecallCode3 = 1080164462L;
		static public final long atServicecallCode4 = 1080164464L;
		static public final long atServicecallCode5 = 1080164466L;
		static public final long atServicecallCode6 = 281481741664813L;
		static public final long atServicecallCode7 = 281481741664815L;
		static public final long atServicecallCode8 = 281481741664817L;
		static public final long atServicecallCode9 = 281481741664819L;
		static public final long atServicecallDate1 = 1082392577L;
		static public final long atServicecallDate10 = 281481730785821L;
		static public final long atServicecallDate2 = 1082392578L;
		static public final long atServicecallDate3 = 1082392579L;
		static public final long atServicecallDate4 = 1082392580L;
		static public final long atServicecallDate5 = 1082392581L;
		static public final long atServicecallDate6 = 281481730785817L;
		static public final long atServicecallDate7 = 281481730785818L;
		static public final long atServicecallDate8 = 281481730785819L;
		static public final long atServicecallDate9 = 281481730785820L;
		static public final long atServicecallMedium = 563019804L;
		static public final long atServicecallNumber1 = 1082392582L;
		static public final long atServicecallNumber10 = 281481726984683L;
		static public final long atServicecallNumber2 = 1082392583L;
		static public final long atServicecallNumber3 = 1082392584L;
		static public final long atServicecallNumber4 = 1082392585L;
		static public final long atServicecallNumber5 = 1082392586L;
		/**
		 * atServicecallNumber6 is 281481724297709, while 7 is …726984679, and 8 to 10 are …681 to
		 * …683. Number6 stands in a block of its own, and …680 belongs to none of these fields.
		 */
		static public final long atServicecallNumber6 = 281481724297709L;
		static public final long atServicecallNumber7 = 281481726984679L;
		static public final long atServicecallNumber8 = 281481726984681L;
		static public final long atServicecallNumber9 = 281481726984682L;
		static public final long atServicecallText1 = 1082392587L;
		static public final long atServicecallText10 = 281481727836883L;
		static public final long atServicecallText11 = 281481727836884L;
		static public final long atServicecallText12 = 281481727836885L;
		static public final long atServicecallText13 = 281481727836886L;
		static public final long atServicecallText14 = 281481727836887L;
		static public final long atServicecallText15 = 281481727836888L;
		static public final long atServicecallText16 = 281481727836889L;
		static public final long atServicecallText17 = 281481727836890L;
		static public final long atServicecallText18 = 281481727836891L;
		static public final long atServicecallText19 = 281481727836892L;
		static public final long atServicecallText2 = 1082392588L;
		static public final long atServicecallText20 = 281481727836893L;
		static public final long atServicecallText21 = 281481727836894L;
		static public final long atServicecallText22 = 281481727836895L;
		static public final long atServicecallText23 = 281481727836896L;
		static public final long atServicecallText24 = 281481727836897L;
		static public final long atServicecallText25 = 281481727836898L;
		static public final long atServicecallText3 = 1082392589L;
		static public final long atServicecallText4 = 1082392590L;
		static public final long atServicecallText5 = 1082392591L;
		static public final long atServicecallText6 = 281481727836879L;
		static public final long atServicecallText64kB = 3074097163L;
		static public final long atServicecallText7 = 281481727836880L;
		static public final long atServicecallText8 = 281481727836881L;
		static public final long atServicecallText9 = 281481727836882L;
		static public final long atSolution = 563019810L;
		static public final long atStatus = 662896684L;
		/**
		 * atSubcontractCallFromSupportedEvent (281484269453314) is 13 below
		 * SubcontractRelationDefEnum.enOid (…327), whose fields atSubcontractCallFromServicecall
		 * (…330) and atSubcontractCallFromIncident (…332) sit just above it. atSubcontractCalls
		 * here is …322.
		 */
		static public final long atSubcontractCallFromSupportedEvent = 281484269453314L;
		static public final long atWorkaround = 563019807L;

		/**
		 * Six fields follow the blank line, from 662896686 (atHistoryLines) to 281484269453322
		 * (atSubcontractCalls). atWorkorders (695926812) is two above
		 * WorkorderDefEnum.atServicecall (695926810).
		 */
		static public final long atAnalyzedDataServicecall = 281479206601179L;
		static public final long atHistoryLines = 662896686L;
		static public final long atSLAReportNegativeIndications = 281479485195645L;
		static public final long atServiceEventRelations = 923336732L;
		static public final long atSubcontractCalls = 281484269453322L;
		static public final long atWorkorders = 695926812L;
	}

	static public final class SubcontractRelationDefEnum {
		static public final long enOid = 281484269453327L;

		static public final long atSubcontractCallFromIncident = 281484269453332L;
		static public final long atSubcontractCallFromServicecall = 281484269453330L;
	}

	static public final class SLACode1DefEnum {
		static public final long enOid = 281479039025312L;
	}

	static public final class SLACode2DefEnum {
		static public final long enOid = 281479039025313L;
	}

	static public final class SLACode3DefEnum {
		static public final long enOid = 281479039025314L;
	}

	static public final class SLACode4DefEnum {
		static public final long enOid = 281479039025315L;
	}

	static public final class SLACode5DefEnum {
		static public final long enOid = 281479039025316L;
	}

	/**
	 * atSLAReportResults (…405), atServicecall (…406) and atIncident (…407) are consecutive, and
	 * SLAReportResultsDefEnum.atSLAReportNegativeIndications (…408) comes next. One run spans both
	 * classes.
	 */
	static public final class SLAReportNegativeIndicationsDefEnum {
		static public final long enOid = 281479084966402L;

		static public final long atIncident = 281479084966407L;
		static public final long atSLAReportResults = 281479084966405L;
		static public final long atServicecall = 281479084966406L;
	}

	/**
	 * By value the fields run atServiceLevelAgreement …365, atMetric …366, atOrganization …367,
	 * atEvaluationDate …368, atEvaluationStart …371 and atEvaluationEnd …374, then steps of three
	 * up to …399. atAvailabilityViolation and atMTBFViolation (…327908325, …328) and atPreRun come
	 * from other runs. atMBTF is spelled as declared.
	 */
	static public final class SLAReportResultsDefEnum {
		static public final long enOid = 281479084966362L;

		static public final long atAvailability = 281479084966380L;
		static public final long atAvailabilityViolation = 281479327908325L;
		static public final long atAveragePickupTime = 281479084966390L;
		static public final long atAverageSolutionTime = 281479084966393L;
		static public final long atEvaluationDate = 281479084966368L;
		static public final long atEvaluationEnd = 281479084966374L;
		static public final long atEvaluationStart = 281479084966371L;
		static public final long atMBTF = 281479084966381L;
		static public final long atMTBFViolation = 281479327908328L;
		static public final long atMetric = 281479084966366L;
		static public final long atNumberOfCalls = 281479084966384L;
		static public final long atNumberOfCallsOverDuration = 281479084966396L;
		static public final long atNumberOfCallsPassedDeadline = 281479084966399L;
		static public final long atNumberOfCallsWithOutage = 281479084966387L;
		static public final long atOrganization = 281479084966367L;
		static public final long atPreRun = 281479207649755L;
		static public final long atServiceLevelAgreement = 281479084966365L;
		static public final long atSLAReportNegativeIndications = 281479084966408L;
	}

	static public final class SLAStatusDefEnum {
		static public final long enOid = 281478453133466L;
	}

	static public final class SuffixDefEnum {
		static public final long enOid = 161273L;
	}

	/**
	 * atSupportHoursFrom (414622) and atSupportHoursTo (414628) lie near the enOid 414429.
	 * atServiceLevel (281478684934163) is two below ServiceLevelDefEnum.atSupportHours (…165).
	 */
	static public final class SupportHoursDefEnum {
		static public final long enOid = 414429L;

		static public final long atOpeningsSchedule = 281479044137072L;
		static public final long atServiceLevel = 281478684934163L;
		static public final long atSupportHoursFrom = 414622L;
		static public final long atSupportHoursTo = 414628L;
	}

	/**
	 * atService (…249927) and atSLA (…249929) are two apart. atServiceLevel (281478541738104) and
	 * atDeadlineService (281478295060801) come from other runs, so the four fields share no base.
	 */
	static public final class SupportedEventDefEnum {
		static public final long enOid = 660930567L;

		static public final long atDeadlineService = 281478295060801L;
		static public final long atSLA = 281478535249929L;
		static public final long atService = 281478535249927L;
		static public final long atServiceLevel = 281478541738104L;
	}

	/**
	 * The six flags end 252 (Active), 256 (Accountable), 260 (NotAccountable), 267 (Idle), 271
	 * (Closed) and 278 (Open) in 2814787996222xx. WorkFlowStatusDefEnum.enOid (…248) lies four
	 * below atIsActive, and this class's enOid (281478818103408) lies higher.
	 */
	static public final class StateDefEnum {
		static public final long enOid = 281478818103408L;

		static public final long atIsAccountable = 281478799622256L;
		static public final long atIsActive = 281478799622252L;
		static public final long atIsClosed = 281478799622271L;
		static public final long atIsIdle = 281478799622267L;
		static public final long atIsNotAccountable = 281478799622260L;
		static public final long atIsOpen = 281478799622278L;
	}

	/**
	 * The status enOids differ from the atStatus fields of the classes their names echo by varying
	 * amounts: 5 for change, CI and problem, 15 for incident (743309330 → 743309345), 60 for
	 * service and 3 for work order. Organization, person and workgroup atStatus values (673775644,
	 * …631, …617) are nowhere near their status enOids.
	 */
	static public final class StatusChangeDefEnum {
		static public final long enOid = 724041777L;
	}

	static public final class StatusCiDefEnum {
		static public final long enOid = 801767480L;
	}

	static public final class StatusIncidentDefEnum {
		static public final long enOid = 743309330L;
	}

	static public final class StatusOrgDefEnum {
		static public final long enOid = 555155469L;
	}

	static public final class StatusPersonDefEnum {
		static public final long enOid = 670761027L;
	}

	static public final class StatusProblemDefEnum {
		static public final long enOid = 717488236L;
	}

	static public final class StatusServiceDefEnum {
		static public final long enOid = 281478419251321L;
	}

	static public final class StatusServicecallDefEnum {
		static public final long enOid = 606535725L;
	}

	static public final class StatusWgDefEnum {
		static public final long enOid = 670761017L;
	}

	/**
	 * atPerson (76769), atOrganization (76771), atNumber (76773) and atTelephoneType (76774) lie
	 * just above the enOid 76764, and TelephoneTypeDefEnum.enOid is 76759. atPrimary
	 * (281479262306328) is far from PersonDefEnum.atPrimaryTelephoneNumber (…255949331).
	 */
	static public final class TelephoneDefEnum {
		static public final long enOid = 76764L;

		static public final long atNumber = 76773L;
		static public final long atOrganization = 76771L;
		static public final long atPerson = 76769L;
		static public final long atPrimary = 281479262306328L;
		static public final long atTelephoneType = 76774L;
	}

	static public final class TelephoneTypeDefEnum {
		static public final long enOid = 76759L;
	}

	static public final class TitleDefEnum {
		static public final long enOid = 160759L;
	}

	/**
	 * In ServiceRelationDefEnum atServiceTo (…192) is below atServiceFrom (…206), but here
	 * atServiceFrom (…215) is below atServiceTo (…222). Same-named fields of the two classes are
	 * neither equal nor in the same order.
	 */
	static public final class UnderpinningServiceRelationDefEnum {
		static public final long enOid = 281484155814212L;

		static public final long atServiceFrom = 281484155814215L;
		static public final long atServiceTo = 281484155814222L;
	}

	static public final class WorkFlowStatusDefEnum {
		static public final long enOid = 281478799622248L;

		static public final long atState = 281478819741830L;
	}

	/**
	 * WorkOrderCalcTypeDefEnum.enOid (633318698189797) is six below
	 * WorkorderDefEnum.atAppliedCalendar (…803), in the 6333186981897xx range that few other
	 * values use.
	 */
	static public final class WorkOrderCalcTypeDefEnum {
		static public final long enOid = 633318698189797L;
	}

	static public final class WorkStructureDefEnum {
		static public final long enOid = 556335113L;
	}

	/**
	 * atEarlyStart, atEarlyFinish, atLateStart, atLateFinish, atPlanStart, atPlanFinish and
	 * atRemainDuration are 70367 to 70373 in that order, which is not their declaration order.
	 * atActualStart …108, atActualDuration …110, atDeadline …111 and atActualFinish …112 share
	 * 556335xxx, and WorkStructureDefEnum.enOid is …113.
	 */
	static public final class WorkflowDefEnum {
		static public final long enOid = 555679794L;

		static public final long atActualCost = 78541L;
		static public final long atActualCostAlternative = 281484045255394L;
		static public final long atActualDuration = 556335110L;
		static public final long atActualFinish = 556335112L;
		static public final long atActualOpenDuration = 2890006538L;
		static public final long atActualStart = 556335108L;
		/**
		 * atApproval (281478248988673) is distinct from ApprovalDefEnum.enOid (…244794382).
		 * atApprovalInitiator (281478256590859) falls between
		 * ApprovalStatusDefEnum.atIsReadyStatus (…858) and ApprovalDefEnum.atApprovalStrategy
		 * (…861), so classes interleave here as well.
		 */
		static public final long atApproval = 281478248988673L;
		static public final long atApprovalInitiator = 281478256590859L;
		static public final long atAssignment = 665649208L;
		static public final long atCategoryServiceToday = 281484225872153L;
		static public final long atDeadline = 556335111L;
		static public final long atDescription = 556335107L;
		static public final long atEarlyFinish = 70368L;
		static public final long atEarlyStart = 70367L;
		static public final long atEstimatedFinish = 2890006542L;
		static public final long atID = 749535233L;
		static public final long atImpact = 281478611337217L;
		static public final long atInformation = 738983997L;
		static public final long atLateFinish = 70370L;
		static public final long atLateStart = 70369L;
		static public final long atMaximumDuration = 412881L;
		static public final long atPlanDuration = 689504406L;
		static public final long atPlanFinish = 70372L;
		static public final long atPlanStart = 70371L;
		static public final long atPlannedCost = 78538L;
		static public final long atPlannedCostAlternative = 281484045255391L;
		static public final long atPriority = 281478616973395L;
		static public final long atRegistrationDate = 2890006546L;
		static public final long atRemainDuration = 70373L;
		static public final long atRemainUntilDeadline = 2890006534L;
		static public final long atRequestor = 281478292766727L;
		static public final long atStatusServiceToday = 281483984437250L;
	}

	/**
	 * WorkgroupCode1 to 5 are consecutive, 281478354436219 to …223. WorkgroupDefEnum's code fields
	 * start just above them at …224, in a different order.
	 */
	static public final class WorkgroupCode1DefEnum {
		static public final long enOid = 281478354436219L;
	}

	static public final class WorkgroupCode2DefEnum {
		static public final long enOid = 281478354436220L;
	}

	static public final class WorkgroupCode3DefEnum {
		static public final long enOid = 281478354436221L;
	}

	static public final class WorkgroupCode4DefEnum {
		static public final long enOid = 281478354436222L;
	}

	static public final class WorkgroupCode5DefEnum {
		static public final long enOid = 281478354436223L;
	}

	/**
	 * The workgroup families use the prefixes Wog, WG and Workgroup. atWogBoolean1 to 10 step by 4
	 * from 281478374228043 to …079, and atWogDuration1 and 2 (…666, …670) keep the gap of four.
	 */
	static public final class WorkgroupDefEnum {
		static public final long enOid = 555679840L;

		static public final long atHolidays = 281479046103149L;
		static public final long atName = 694878211L;
		static public final long atOpeningHours = 281479046103150L;
		static public final long atParentWorkgroup = 787874304L;
		static public final long atSearchcode = 614531150L;
		static public final long atStatus = 673775617L;
		static public final long atTimeZone = 281479046103148L;
		static public final long atWGCalculatedDatetime1 = 281484070159270L;
		static public final long atWGCalculatedDatetime2 = 281484070159273L;
		static public final long atWGCalculatedDuration1 = 281484070159282L;
		static public final long atWGCalculatedDuration2 = 281484070159285L;
		static public final long atWGCalculatedNumber1 = 281484070159276L;
		static public final long atWGCalculatedNumber2 = 281484070159279L;
		static public final long atWogBoolean1 = 281478374228043L;
		static public final long atWogBoolean10 = 281478374228079L;
		static public final long atWogBoolean2 = 281478374228047L;
		static public final long atWogBoolean3 = 281478374228051L;
		static public final long atWogBoolean4 = 281478374228055L;
		static public final long atWogBoolean5 = 281478374228059L;
		static public final long atWogBoolean6 = 281478374228063L;
		static public final long atWogBoolean7 = 281478374228067L;
		static public final long atWogBoolean8 = 281478374228071L;
		static public final long atWogBoolean9 = 281478374228075L;
		static public final long atWogDuration1 = 281478431768666L;
		static public final long atWogDuration2 = 281478431768670L;
		static public final long atWorkgroupCI1 = 281478357385239L;
		/**
		 * atWorkgroupCode1 is …226, atWorkgroupCode2 is …224, and Code3 to 5 are …228, …230 and
		 * …232, so Code2 is the lowest. An index-to-value mapping must be read from the constants.
		 */
		static public final long atWorkgroupCode1 = 281478354436226L;
		static public final long atWorkgroupCode2 = 281478354436224L;
		static public final long atWorkgroupCode3 = 281478354436228L;
		static public final long atWorkgroupCode4 = 281478354436230L;
		static public final long atWorkgroupCode5 = 281478354436232L;
		/**
		 * By value the order is numbers (…191 to …195), texts (…196 to …200), shorttexts (…201,
		 * 202, 203, 205, 206), then dates (…207 to …211). atWorkgroupShorttext4 is …205, not …204,
		 * so Shorttext3 + 1 is not Shorttext4.
		 */
		static public final long atWorkgroupDate1 = 281478354436207L;
		static public final long atWorkgroupDate2 = 281478354436208L;
		static public final long atWorkgroupDate3 = 281478354436209L;
		static public final long atWorkgroupDate4 = 281478354436210L;
		static public final long atWorkgroupDate5 = 281478354436211L;
		static public final long atWorkgroupNotSelectable = 385013L;
		static public final long atWorkgroupNumber1 = 281478354436191L;
		static public final long atWorkgroupNumber2 = 281478354436192L;
		static public final long atWorkgroupNumber3 = 281478354436193L;
		static public final long atWorkgroupNumber4 = 281478354436194L;
		static public final long atWorkgroupNumber5 = 281478354436195L;
		static public final long atWorkgroupOrganization1 = 281478357385237L;
		/**
		 * atWorkgroupPerson1 (281478235291651) lies far below atWorkgroupOrganization1
		 * (…357385237) and atWorkgroupCI1 (…357385239), which are two apart. The four
		 * Person1-style fields of other classes do not predict this one.
		 */
		static public final long atWorkgroupPerson1 = 281478235291651L;
		static public final long atWorkgroupShorttext1 = 281478354436201L;
		static public final long atWorkgroupShorttext2 = 281478354436202L;
		static public final long atWorkgroupShorttext3 = 281478354436203L;
		static public final long atWorkgroupShorttext4 = 281478354436205L;
		static public final long atWorkgroupShorttext5 = 281478354436206L;
		static public final long atWorkgroupText1 = 281478354436196L;
		static public final long atWorkgroupText2 = 281478354436197L;
		static public final long atWorkgroupText3 = 281478354436198L;
		static public final long atWorkgroupText4 = 281478354436199L;
		static public final long atWorkgroupText5 = 281478354436200L;
		/**
		 * atWorkgroupText64kB (281478373703693) is not in the 30740971xx run used by most other
		 * 64kB fields. It must be read by name, like atProjectText64kB and atServiceText64kB.
		 */
		static public final long atWorkgroupText64kB = 281478373703693L;

		/**
		 * Four fields follow the blank line. atMember (689635329) differs from
		 * MemberDefEnum.atMemberWorkgroup (787874299), and atChildWorkgroups (787874306) is two
		 * above atParentWorkgroup (787874304), which sits above the line.
		 */
		static public final long atChildWorkgroups = 787874306L;
		static public final long atConfigurationItems = 281481641198107L;
		static public final long atHistoryLines = 625541121L;
		static public final long atMember = 689635329L;
	}

	/**
	 * atWorkorder (1135280137) and atConfigurationItem (1135280139) lie just above the enOid
	 * 1135280134, and WorkorderDefEnum.atConfigurationItems is 1135280141. atOutageAffected
	 * (281484025135137) shares a run with OutageInfoDefEnum's fields.
	 */
	static public final class WorkorderCIDefEnum {
		static public final long enOid = 1135280134L;

		static public final long atConfigurationItem = 1135280139L;
		static public final long atOutageAffected = 281484025135137L;
		static public final long atOutageInfo = 281484031819963L;
		static public final long atWorkorder = 1135280137L;

		static public final long atPlannedCiValues = 281484194938883L;
	}

	static public final class WorkorderCategoryDefEnum {
		static public final long enOid = 878116890L;
	}

	static public final class WorkorderClosureCodeDefEnum {
		static public final long enOid = 75229L;
	}

	static public final class WorkorderCode10DefEnum {
		static public final long enOid = 281481741664797L;
	}

	static public final class WorkorderCode1DefEnum {
		static public final long enOid = 1079902242L;
	}

	static public final class WorkorderCode2DefEnum {
		static public final long enOid = 1079902245L;
	}

	static public final class WorkorderCode3DefEnum {
		static public final long enOid = 1079902248L;
	}

	static public final class WorkorderCode4DefEnum {
		static public final long enOid = 1079902251L;
	}

	static public final class WorkorderCode5DefEnum {
		static public final long enOid = 1079902254L;
	}

	static public final class WorkorderCode6DefEnum {
		static public final long enOid = 281481741664793L;
	}

	static public final class WorkorderCode7DefEnum {
		static public final long enOid = 281481741664794L;
	}

	static public final class WorkorderCode8DefEnum {
		static public final long enOid = 281481741664795L;
	}

	static public final class WorkorderCode9DefEnum {
		static public final long enOid = 281481741664796L;
	}

	/**
	 * Workorder families use the prefixes Wor, Wo and Workorder. atWorBoolean1 to 5 step by 5 from
	 * 281479977042617, following atSerBoolean5 (…612), and atWorBoolean6 to 15 step by 4 from
	 * 281478374096971.
	 */
	static public final class WorkorderDefEnum {
		static public final long enOid = 556859410L;

		static public final long atAppliedCalendar = 633318698189803L;
		static public final long atCategory = 878116895L;
		static public final long atChange = 724041792L;
		/**
		 * atCisUpdated (281484348096523) and atUpdateCMDBStatus (281484290818060) come from
		 * different runs. atUpdateCMDBStatus is ten above PlannedCIValueDefEnum.atUseRelativeDate
		 * (…050).
		 */
		static public final long atCisUpdated = 281484348096523L;
		static public final long atClosureCode = 75253L;
		/**
		 * atIncident (743309339), atProblem (717488192), atServicecall (695926810) and atChange
		 * (724041792) each sit near the atWorkorders field of the matching class (743309343,
		 * 717488179, 695926812, 724041786). The offsets are 4, −13, 2 and −6, so none can be
		 * derived from the other.
		 */
		static public final long atIncident = 743309339L;
		static public final long atOccasionalOutage = 281481185525764L;
		static public final long atProblem = 717488192L;
		static public final long atServicecall = 695926810L;
		static public final long atStatus = 854589449L;
		static public final long atUpdateCMDBStatus = 281484290818060L;
		static public final long atWoCalculatedDatetime1 = 281484070159251L;
		static public final long atWoCalculatedDatetime2 = 281484070159254L;
		static public final long atWoCalculatedDuration1 = 281484070159263L;
		static public final long atWoCalculatedDuration2 = 281484070159266L;
		static public final long atWoCalculatedNumber1 = 281484070159257L;
		static public final long atWoCalculatedNumber2 = 281484070159260L;
		static public final long atWor4k1 = 281479977894277L;
		static public final long atWor4k2 = 281479977894284L;
		static public final long atWor4k3 = 281479977894291L;
		static public final long atWor4k4 = 281479977894298L;
		static public final long atWor4k5 = 281479977894305L;
		static public final long atWorBoolean1 = 281479977042617L;
		static public final long atWorBoolean10 = 281478374096987L;
		static public final long atWorBoolean11 = 281478374096991L;
		static public final long atWorBoolean12 = 281478374096995L;
		static public final long atWorBoolean13 = 281478374096999L;
		static public final long atWorBoolean14 = 281478374097003L;
		static public final long atWorBoolean15 = 281478374097007L;
		static public final long atWorBoolean2 = 281479977042622L;
		static public final long atWorBoolean3 = 281479977042627L;
		static public final long atWorBoolean4 = 281479977042632L;
		static public final long atWorBoolean5 = 281479977042637L;
		static public final long atWorBoolean6 = 281478374096971L;
		static public final long atWorBoolean7 = 281478374096975L;
		static public final long atWorBoolean8 = 281478374096979L;
		static public final long atWorBoolean9 = 281478374096983L;
		static public final long atWorDuration1 = 281478431703130L;
		static public final long atWorDuration2 = 281478431703134L;
		static public final long atWorShorttext1 = 4067360799L;
		static public final long atWorShorttext10 = 281481727837064L;
		static public final long atWorShorttext2 = 4067360800L;
		static public final long atWorShorttext3 = 4067360801L;
		static public final long atWorShorttext4 = 4067360802L;
		static public final long atWorShorttext5 = 4067360803L;
		static public final long atWorShorttext6 = 281481727837060L;
		static public final long atWorShorttext7 = 281481727837061L;
		static public final long atWorShorttext8 = 281481727837062L;
		static public final long atWorShorttext9 = 281481727837063L;
		static public final long atWorkorderCI1 = 281479132938282L;
		/**
		 * atWorkorderCode1 to 5 step by 2 from 1082392614 to …622, then dates …624 to …628,
		 * numbers …629 to …633 and texts …634 to …638. ConfigurationItemDefEnum.atCICode1 follows
		 * at …639.
		 */
		static public final long atWorkorderCode1 = 1082392614L;
		static public final long atWorkorderCode10 = 281481741664832L;
		static public final long atWorkorderCode2 = 1082392616L;
		static public final long atWorkorderCode3 = 1082392618L;
		static public final long atWorkorderCode4 = 1082392620L;
		static public final long atWorkorderCode5 = 1082392622L;
		static public final long atWorkorderCode6 = 281481741664824L;
		static public final long atWorkorderCode7 = 281481741664826L;
		static public final long atWorkorderCode8 = 281481741664828L;
		static public final long atWorkorderCode9 = 281481741664830L;
		static public final long atWorkorderDate1 = 1082392624L;
		static public final long atWorkorderDate10 = 281481730785827L;
		static public final long atWorkorderDate2 = 1082392625L;
		static public final long atWorkorderDate3 = 1082392626L;
		static public final long atWorkorderDate4 = 1082392627L;
		static public final long atWorkorderDate5 = 1082392628L;
		static public final long atWorkorderDate6 = 281481730785823L;
		static public final long atWorkorderDate7 = 281481730785824L;
		static public final long atWorkorderDate8 = 281481730785825L;
		static public final long atWorkorderDate9 = 281481730785826L;
		static public final long atWorkorderNumber1 = 1082392629L;
		static public final long atWorkorderNumber10 = 281481727836687L;
		static public final long atWorkorderNumber2 = 1082392630L;
		static public final long atWorkorderNumber3 = 1082392631L;
		static public final long atWorkorderNumber4 = 1082392632L;
		static public final long atWorkorderNumber5 = 1082392633L;
		static public final long atWorkorderNumber6 = 281481727836683L;
		static public final long atWorkorderNumber7 = 281481727836684L;
		static public final long atWorkorderNumber8 = 281481727836685L;
		static public final long atWorkorderNumber9 = 281481727836686L;
		static public final long atWorkorderOrganization1 = 281479132938284L;
		static public final long atWorkorderPerson1 = 281479132938286L;
		static public final long atWorkorderText1 = 1082392634L;
		static public final long atWorkorderText10 = 281481727836903L;
		static public final long atWorkorderText11 = 281481727836904L;
		static public final long atWorkorderText12 = 281481727836905L;
		static public final long atWorkorderText13 = 281481727836906L;
		static public final long atWorkorderText14 = 281481727836907L;
		static public final long atWorkorderText15 = 281481727836908L;
		static public final long atWorkorderText16 = 281481727836909L;
		static public final long atWorkorderText17 = 281481727836910L;
		static public final long atWorkorderText18 = 281481727836911L;
		static public final long atWorkorderText19 = 281481727836912L;
		static public final long atWorkorderText2 = 1082392635L;
		static public final long atWorkorderText20 = 281481727836913L;
		static public final long atWorkorderText21 = 281481727836914L;
		static public final long atWorkorderText22 = 281481727836915L;
		static public final long atWorkorderText23 = 281481727836916L;
		static public final long atWorkorderText24 = 281481727836917L;
		static public final long atWorkorderText25 = 281481727836918L;
		static public final long atWorkorderText3 = 1082392636L;
		static public final long atWorkorderText4 = 1082392637L;
		static public final long atWorkorderText5 = 1082392638L;
		static public final long atWorkorderText6 = 281481727836899L;
		static public final long atWorkorderText64kB = 3074097164L;
		static public final long atWorkorderText7 = 281481727836900L;
		static public final long atWorkorderText8 = 281481727836901L;
		static public final long atWorkorderText9 = 281481727836902L;
		static public final long atWorkorderWorkgroup1 = 281479132938288L;

		/**
		 * Five fields follow the blank line. atAnalyzedDataWorkorder (281479206601184) ends the
		 * run of AnalyzedData fields on other classes, and atSuccessor (281481641198111) is two
		 * above ChangeDefEnum.atSuccessor (…109).
		 */
		static public final long atAnalyzedDataWorkorder = 281479206601184L;
		static public final long atConfigurationItems = 1135280141L;
		static public final long atHistoryLines = 854589451L;
		static public final long atPredecessor = 281478691291141L;
		static public final long atSuccessor = 281481641198111L;
	}

	/**
	 * WorkorderStatusDefEnum.enOid (854589446) is three below WorkorderDefEnum.atStatus
	 * (854589449) and five below WorkorderDefEnum.atHistoryLines (854589451). The enOid and the
	 * status field are not interchangeable.
	 */
	static public final class WorkorderStatusDefEnum {
		static public final long enOid = 854589446L;
	}

	/**
	 * As in ChangePredecessorDefEnum, atSuccessor (…509) is one above the enOid (…508) and
	 * atPredecessor (…511) two above that. atSuccessorStartsASAP (281478921453729) and
	 * atSuccessorStartsAfterPredecessor (…733) lie in a separate run, four apart.
	 */
	static public final class WorkorderPredecessorDefEnum {
		static public final long enOid = 281478685589508L;

		static public final long atPredecessor = 281478685589511L;
		static public final long atSuccessor = 281478685589509L;
		static public final long atSuccessorStartsASAP = 281478921453729L;
		static public final long atSuccessorStartsAfterPredecessor = 281478921453733L;
	}
}
