package com.hp.itsm.ovisintegration.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.common.rep.ITSMRepEnum.AgreementDefEnum;
import com.hp.itsm.common.rep.ITSMRepEnum.ISMLocationDefEnum;
import com.hp.itsm.common.rep.ITSMRepEnum.OVISMetricDefEnum;
import com.hp.itsm.common.rep.ITSMRepEnum.OVISMetricTargetDefEnum;
import com.hp.itsm.common.rep.ITSMRepEnum.ReceiverOrganizationsOnAgreementDefEnum;
import com.hp.itsm.common.rep.ITSMRepEnum.ServiceLevelAgreementDefEnum;

/**
 * The OVIS configuration of a service level agreement, as OVIS_XmlWriter
 * writes it (the SLA form's action "Create OVIS configuration file"): the
 * names of the SLA's receiving organizations and, for each OVIS metric of the
 * SLA, a service with its objectives (availability and total response time),
 * targets and locations. Values read as text; an empty value is "".
 */
public final class AppOVIS_SDIntegration
{
	/**
	 * The SLA is kept so the texts below are read from it on each call, not cached.
	 */
	private final IAppEntity sla;
	private final Service[] services;

	/**
	 * @param sla an entity of ServiceLevelAgreement
	 */
	public AppOVIS_SDIntegration(IAppEntity sla)
	{
		this.sla = sla;
		// The services are built once, one per OVIS metric and in the set's id order; later
		// changes to the metric set are not seen.
		IAppEntity[] metrics = entities(sla, ServiceLevelAgreementDefEnum.atOVISMetric);
		services = new Service[metrics.length];
		for (int i = 0; i < metrics.length; i++)
			services[i] = new Service(metrics[i]);
	}

	/**
	 * Writes the OVIS configuration file of the SLA.
	 * @return the path of the file, or null when it could not be written
	 */
	public String createConfigurationFile()
	{
		// dumpXml must run first; getOutputFile only reports where that run wrote.
		OVIS_XmlWriter writer = new OVIS_XmlWriter(this);
		writer.dumpXml();
		return writer.getOutputFile();
	}

	public String getSLaName()
	{
		return text(sla, AgreementDefEnum.atName);
	}

	public String getSLaId()
	{
		return text(sla, AgreementDefEnum.atID);
	}

	/**
	 * @return the names of the SLA's receiving organizations
	 */
	public String[] getReceiverOrgs()
	{
		// Unlike the services, the receivers are read afresh on each call, one name per receiver
		// in the set's id order.
		IAppEntity[] receivers = entities(sla, AgreementDefEnum.atReceiverOrganization);
		String[] names = new String[receivers.length];
		for (int i = 0; i < receivers.length; i++)
			names[i] = text(receivers[i], ReceiverOrganizationsOnAgreementDefEnum.atReceiverOrganization);
		return names;
	}

	public int getNrOfServices()
	{
		return services.length;
	}

	public Service getService(int serviceNr)
	{
		// No range check: a number outside 0 to getNrOfServices() - 1 throws
		// ArrayIndexOutOfBoundsException.
		return services[serviceNr];
	}

	/**
	 * @return the value of the attribute as text, "" when it has none
	 */
	private static String text(IAppEntity entity, long attribute)
	{
		String text = entity.getValueAsString(attribute);
		// Callers never see null; an unset attribute and an empty one both give "".
		return text == null ? "" : text;
	}

	/**
	 * @return the entities of the set attribute
	 */
	private static IAppEntity[] entities(IAppEntity owner, long attribute)
	{
		IAppEntitySet set = owner.getValueAsSet(attribute);
		// A missing set counts as empty. Then the loop never runs, so set is never dereferenced
		// while null.
		AppOID[] ids = set == null ? new AppOID[0] : set.getIdList();
		IAppEntity[] entities = new IAppEntity[ids.length];
		for (int i = 0; i < ids.length; i++)
			entities[i] = set.open(ids[i]);
		return entities;
	}

	/**
	 * An OVIS metric of the SLA: the SLA's service probed with the metric's
	 * probe type.
	 */
	public final class Service
	{
		/**
		 * Service is an inner class because getServiceGroup reads the enclosing SLA.
		 */
		private final IAppEntity metric;
		private final Objective[] objectives;
		private final IAppEntity[] targets;
		private final IAppEntity[] locations;

		Service(IAppEntity metric)
		{
			this.metric = metric;
			// Always exactly two objectives, availability first and total response time second.
			// Their texts are read once, here.
			objectives = new Objective[] {
				new Objective("Availability", text(metric, OVISMetricDefEnum.atAvailabilityCondition),
					text(metric, OVISMetricDefEnum.atAvailabilityThreshold)),
				new Objective("TotalResponseTime", text(metric, OVISMetricDefEnum.atTotalResponseTimeCondition),
					text(metric, OVISMetricDefEnum.atTotalResponseTimeThreshold)) };
			targets = entities(metric, OVISMetricDefEnum.atTargets);
			locations = entities(metric, OVISMetricDefEnum.atLocations);
		}

		/**
		 * @return the name of the SLA's service
		 */
		public String getServiceGroup()
		{
			// Read from the SLA, not the metric, so every service of one SLA reports the same
			// group.
			return text(sla, ServiceLevelAgreementDefEnum.atService);
		}

		/**
		 * @return the probe type code of the metric
		 */
		public String getProbeType()
		{
			return text(metric, OVISMetricDefEnum.atProbeType);
		}

		public int getNrOfObjectives()
		{
			return objectives.length;
		}

		public Objective getObjective(int objectiveNr)
		{
			return objectives[objectiveNr];
		}

		public int getNrOfTargets()
		{
			return targets.length;
		}

		public Target getTarget(int targetNr)
		{
			// A new wrapper on each call. Its getters read the target when called, so the values
			// are always current.
			return new Target(targets[targetNr]);
		}

		public int getNrOfLocations()
		{
			return locations.length;
		}

		public Location getLocation(int locationNr)
		{
			return new Location(locations[locationNr]);
		}
	}

	/**
	 * A condition of a metric and its threshold, the service level.
	 */
	public static final class Objective
	{
		private final String metric;
		private final String condition;
		private final String serviceLevel;

		Objective(String metric, String condition, String serviceLevel)
		{
			this.metric = metric;
			this.condition = condition;
			this.serviceLevel = serviceLevel;
		}

		public String getMetric()
		{
			return metric;
		}

		public String getCondition()
		{
			return condition;
		}

		public String getServiceLevel()
		{
			return serviceLevel;
		}
	}

	/**
	 * What the metric probes: a host, its port and a URL.
	 */
	public static final class Target
	{
		private final IAppEntity target;

		Target(IAppEntity target)
		{
			this.target = target;
		}

		public String getHost()
		{
			return text(target, OVISMetricTargetDefEnum.atHost);
		}

		public String getPort()
		{
			return text(target, OVISMetricTargetDefEnum.atPort);
		}

		public String getUrl()
		{
			return text(target, OVISMetricTargetDefEnum.atURL);
		}
	}

	/**
	 * Where the metric is probed from, how often and how long a probe may take.
	 */
	public static final class Location
	{
		private final IAppEntity location;

		Location(IAppEntity location)
		{
			this.location = location;
		}

		public String getHost()
		{
			return text(location, ISMLocationDefEnum.atName);
		}

		public String getInterval()
		{
			return text(location, ISMLocationDefEnum.atInterval);
		}

		public String getTimeout()
		{
			return text(location, ISMLocationDefEnum.atTimeout);
		}
	}
}
