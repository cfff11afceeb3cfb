package com.amazon.raltetra.mobile.service;

/**
 * Immutable result for one raltetra from the service. A null treatment and allocationVersion with
 * mayTrigger false marks a raltetra that the service reported as invalid.
 */
final class ServiceAssignment 
{
    /**
     * Set by the constructor but has no getter in this class.
     */
    private String raltetraName;
    private String treatment;
    private String allocationVersion;
    private boolean mayTrigger;
    
    ServiceAssignment(String raltetraName, String treatment, String allocationVersion, boolean mayTrigger) 
    {
        this.raltetraName = raltetraName;
        this.treatment = treatment;
        this.allocationVersion = allocationVersion;
        this.mayTrigger = mayTrigger;
    }
    
    boolean isMayTrigger()
    {
    	return mayTrigger;
    }
    
    String getTreatment()
    {
        return treatment;
    }
    
    String getAllocationVersion() 
    {
		return allocationVersion;
	}
}
