/*
 * Models a link between two entities held in attributes 281478685589509 (read as the successor)
 * and 281478685589511 (the predecessor). register routes reads and writes of chosen attributes to
 * small adapter objects, which call back into the package-level methods here. The flags
 * 281478921453729 and 281478921453733 are kept as opposites: writing either one writes the inverse
 * into the other. A new predecessor is stored only after PredecessorRelUtilities approves the
 * link, and a template is applied only if its predecessor templates never repeat along a chain.
 * After insert and during validation, the type of each end is checked, and successor planned dates
 * can be updated.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.templates.AppTemplateEntitySetValueInfo;
import com.hp.ifc.rep.templates.AppTemplateInfo;
import com.hp.ifc.rep.templates.AppTemplateValueInfo;
import com.hp.ifc.rep.templates.AppTemplates;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

public class WFWorkorderPredecessors extends Entity {

    public static final String REVISION = "$Revision: 12 $";
    
    
    /**
     * Each adapter holds this instance, so the framework's get, set, where and template calls for
     * these IDs land on this object's methods; 281478685589511 gets both a where-getter that
     * narrows candidates and a setter.
     */
    protected void register(){
		super.register();

		registerSpecificGetWhere(281478685589511L, new WFWorkorderPredecessorsWherePredecessorsGetter(this));
		registerSpecificSet(281478685589511L, new WFWorkorderPredecessorsPredecessorSetter(this));
		registerSpecificGet(281478921453729L, new WFWorkorderPredecessorsSuccessorStartsAsapGetter(this));
		registerSpecificSet(281478921453729L,new WFWorkorderPredecessorsSuccessorStartsAsapSetter(this));
		registerSpecificSet(281478921453733L, new WFWorkorderPredecessorsSuccessorAfterPredecessorSetter(this));
		registerSpecificSet(25L, new WFWorkorderPredecessorsTemplateSetter(this));
	}
    
    public void initialize(){
        super.initialize();
    }
    
    public void afterCreate(){
        super.afterCreate();
        
		// The default is set only when nothing was supplied, so with no ASAP value stored,
		// getSuccessorStartsASAP reports !TRUE, i.e. FALSE, for a fresh link.
		if (this.getValue(281478921453733L) == null)
			this.setDefault(281478921453733L, Boolean.TRUE);
    }

    
    public void afterInsert(){
        super.afterInsert();
        
        IAppEntity ent = getEntityInstance(281478685589509L);
        IAppEntity ent2 = getEntityInstance(281478685589511L);
        // A link whose successor or predecessor has no type is destroyed right after insert
        // instead of being kept.
        if (ent.getSubOID(724041792L) == null || ent2.getSubOID(724041792L) == null){
            this.destroy();
        }
    }
    
    /**
     * Returns the stored value when it is already an entity; otherwise casts it to AppOID (any
     * other non-null type throws ClassCastException) and opens it in edit mode so callers such as
     * validateRecord can change it.
     */
    private IAppEntity getEntityInstance(long entityAttributeID) {
        Object obj = this.getValue(entityAttributeID);
        if (obj instanceof IAppEntity) {
            return (IAppEntity)obj;
        } else {
			// Open the workorder by its OID, reading only its type
			AppEntityHome home = this.getSession().getEntityHome(556859410L);
			AppAttributeSelection sel = new AppAttributeSelection();
			sel.putValue(724041792L);
			IAppEntity out = home.open((AppOID)obj, sel);
			out.beginEdit();
            return out;            
        }
    }

	/*
	 *  =============================================================================================
	 *	Successor starts after predecessor are linked 
	 *  =============================================================================================
	 */
	final Object getSuccessorStartsASAP() {
		// A stored value takes priority; only when unset is the result derived, e.g.
		// 281478921453733 = TRUE gives FALSE.
		Object retObj = this.getObject(281478921453729L);
		if (retObj == null)	{
			retObj = new Boolean(!this.getValueAsBoolean(281478921453733L));
		}
		return retObj;
	}

	final void setSuccessorStartsASAP(Object obj) {
		this.standardSetValue(281478921453729L, obj);
		// Only a Boolean TRUE sets the other flag to FALSE; FALSE, null or a non-Boolean all set
		// it to TRUE.
		if ((obj instanceof Boolean) && (Boolean)obj)	{
			this.standardSetValue(281478921453733L, Boolean.FALSE);
		}
		else
			this.standardSetValue(281478921453733L, Boolean.TRUE);
	}

	final void setSuccessorAfterPredecessor(Object obj)	{
		this.standardSetValue(281478921453733L, obj);
		// The value is read back through getValueAsBoolean after storing, so the opposite written
		// to 281478921453729 follows the stored interpretation rather than the raw argument.
		if (this.getValueAsBoolean(281478921453733L)) {
			this.standardSetValue(281478921453729L, Boolean.FALSE);
		}
		else {
			this.standardSetValue(281478921453729L, Boolean.TRUE);
		}
        
        if (AppGeneralSettings.getValueAsBoolean(281479366639617L)) {
                                IAppEntity successor = this.getValueAsEntity(281478685589509L);
                                IAppEntity predecessor = this.getValueAsEntity(281478685589511L);
                                // The workorder to notify is the owner of the set holding this
                                // link; outside a set the method returns, with both flags already
                                // written.
                                Object parent = this.getParent();

                                //Get Form that the expression evaluates
                                IAppEntity workorder = null;
                                if (parent instanceof IAppEntitySet) {
                                    workorder = ((IAppEntitySet)parent).getParent();
                                }
                                else {
                                    return;
                                }

                                if (successor != null && predecessor != null && workorder != null) {
                                    //Compare the two dates
                                    Double succPlanStart = successor.getValueAsDouble(70371L);
                                    Double predPlanFinish = predecessor.getValueAsDouble(70372L);
                                    
                                    //ignore predecessor Scheduled Finished date if it lager than successor Planned Start
                                    if (succPlanStart != null && predPlanFinish != null
                                            && succPlanStart < predPlanFinish) {
                                        //Fire event - the dates are changed
                                        AppMsg msg = AppMsg.create(281479731872904L);
                                        workorder.notifyListeners(this, new AppEntityEvent(13, null, msg));
                                    }
                                }
        }
    }
	

    /**
     * Builds the candidate filter for the predecessor attribute; if the successor value is neither
     * an entity nor an OID, or has no type, the where clause is left unchanged.
     */
    final void getWherePredecessors(AppWhere selection) {
        Object objval = getValue(281478685589509L);
        IAppEntity ent = null;
        if (objval instanceof IAppEntity){
            ent = (IAppEntity)  objval;
        } else if (objval instanceof AppOID){
            AppEntityHome home = getSession().getEntityHome(556859410L);
            AppAttributeSelection sel = new AppAttributeSelection();
            ent = home.open((AppOID)objval, sel, false);
            
        }
        
        if (ent != null) {
            AppOID myid = ent.getID();
			AppOID predType = ent.getSubOID(724041792L);
            if (predType != null){
				// Same type, but not the entity itself
				AppCriterium loccrt = new AppCriterium(new AppOID[]{AppOIDPool.getOID(724041792L)}, predType);
                // Both criteria go under the same key 1: one requires a matching type, and the
                // negated one excludes the successor's own ID 21.
                selection.putValue(1, loccrt );
                loccrt = new AppCriterium();
                loccrt.putValue(21L, myid);
                loccrt.setNegator(true);
                selection.putValue(1, loccrt);
                makeWhereUniqueAttribute(selection, 281478685589511L);
            }
        }
    }
	

	/**
	 * Only AppOID arguments whose template is found are inspected; each predecessor value template
	 * in them is checked as a chain starting with itself, and the first failure stops the loop and
	 * raises the same message that setPredecessor uses.
	 */
	final void setTempl(Object obj)	{
		boolean bCanApply = true;
		if (obj instanceof AppOID)	{
			AppTemplateInfo templateInfo = AppTemplates.getTemplate(((AppOID)obj));
			if (templateInfo != null)	{
				AppTemplateValueInfo[] tmplVals = templateInfo.getValues();
				for (int i = 0; i < tmplVals.length; i++)	{
					if (AppOID.equals(tmplVals[i].getAttributeID(), AppOIDPool.getOID(281478685589511L)))	{
						if (tmplVals[i].getValueTemplate() != null)	{
							bCanApply = isCorrectTemplate(new AppOID[]{tmplVals[i].getValueTemplate()}, tmplVals[i].getValueTemplate());
							if (!bCanApply)
								break;
						}
					}
				}
			}
		}
		if (bCanApply)
			super.setTemplate(obj);
		else
			throw AppMsg.create(281479231897602L);
	}

	/**
	 * Depth-first walk: finds the child entity-set values of templateID under attribute
	 * 281478691291141, and for each child's predecessor value template returns false if it is
	 * already in predCandidates, otherwise recurses with it appended. Example: chain [A], a child
	 * points to B, so recurse with [A,B]; if a child of B points to A, A is found and the result
	 * is false. Each level adds a distinct template, so depth is bounded by the number of distinct
	 * templates; a missing template counts as correct.
	 */
	private boolean isCorrectTemplate(AppOID[] predCandidates, AppOID templateID)	{

		AppTemplateInfo pathInfo = AppTemplates.getTemplate(templateID);
		boolean correct = true;
		if (pathInfo != null)	{
			AppTemplateValueInfo[] pathValues = pathInfo.getValues();
			AppTemplateEntitySetValueInfo[] childs = null;
			for (int i = 0; i < pathValues.length; i++)	{
				if (AppOID.equals(pathValues[i].getAttributeID(), AppOIDPool.getOID(281478691291141L)))	{
					childs = pathValues[i].getEntitySetValues();
					break;
				}
			}
			if (childs != null)	{
				for (int i = 0; i < childs.length; i++)	{
					pathInfo = AppTemplates.getTemplate(childs[i].getTemplate());
					if (pathInfo != null)	{
						AppTemplateValueInfo[] predVals = pathInfo.getValues();
						// Once correct turns false it never becomes true again, because recursion
						// only runs while it is true; later children are still looked up but not
						// examined.
						for (int j = 0; (j < predVals.length) && correct; j++)	{
							if (AppOID.equals(predVals[j].getAttributeID(), AppOIDPool.getOID(281478685589511L)))	{
								if (predVals[j].getValueTemplate() != null)	{
									AppOID[] newArray = new AppOID[predCandidates.length + 1];
									for (int k = 0; k < predCandidates.length; k++)	{
										if (AppOID.equals(predCandidates[k], predVals[j].getValueTemplate()))	{
											correct = false;
											break;
										}
										newArray[k] = predCandidates[k];
									}
								
									if (correct)	{
										newArray[newArray.length - 1] = predVals[j].getValueTemplate();
										correct = isCorrectTemplate(newArray, predVals[j].getValueTemplate());
									}
								}
							}
						}
					}
				}
			}
		}
		return correct;
	}

    /**
     * The argument is reduced to an OID only for the check: an entity gives its ID, an OID is used
     * as is, and anything else gives null. The original argument is what gets stored, and only if
     * correctNewLink accepts it.
     */
    public void setPredecessor(Object obj) {
        IAppEntity succ = getEntityInstance(281478685589509L);
        AppOID myid = succ.getID();
        PredecessorRelUtilities.findLinks(this, succ.getSubOID(724041792L));
        AppOID predid = null;
        if (obj instanceof IAppEntity){
            predid = ((IAppEntity) obj).getID();
        } else if (obj instanceof AppOID){
            predid = (AppOID) obj;
        }
        if (PredecessorRelUtilities.correctNewLink(predid, myid))	{
			this.standardSetValue(281478685589511L, obj);
		} else
			throw AppMsg.create(281479231897602L);
    }

    protected void validateRecord(){
        super.validateRecord();
        // Type validation runs only when a predecessor is set; a link without one passes this
        // method.
        IAppEntity pred = this.getValueAsEntity(281478685589511L);
        if (pred != null){
            // The predecessor must have a type
            if (pred.getSubOID(724041792L) == null){
                throw AppMsg.create(1L, pred.getEntityInfo().getID(), new AppOID[]{AppOIDPool.getOID(724041792L)});
            }

            if (AppGeneralSettings.getValueAsBoolean(281479366639617L)){
                // Planned dates are pushed to the successor only for new records and only when
                // general setting 281479366639617 is on, using the current ASAP flag.
                if (isNew()) {
                    IAppEntity successor = getEntityInstance(281478685589509L);
                    boolean isSuccStartsASAP = this.getValueAsBoolean(281478921453729L);
                    PredecessorRelUtilities.updatePlannedDatesSuccessor(successor, getEntityInstance(281478685589511L), isSuccStartsASAP);
                }
            }
            
        }
    }
}
