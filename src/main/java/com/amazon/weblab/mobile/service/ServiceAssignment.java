/*
 * Holds one weblab's parsed assignment (its treatment, allocation version and whether it may
 * trigger), with every field set once in the constructor.
 */
package com.amazon.weblab.mobile.service;

final class ServiceAssignment 
{
    private String weblabName;
    private String treatment;
    private String allocationVersion;
    private boolean mayTrigger;
    
    /**
     * The parser builds invalid weblabs with a null treatment, a null version and a false trigger
     * flag.
     */
    ServiceAssignment(String weblabName, String treatment, String allocationVersion, boolean mayTrigger) 
    {
        this.weblabName = weblabName;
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
