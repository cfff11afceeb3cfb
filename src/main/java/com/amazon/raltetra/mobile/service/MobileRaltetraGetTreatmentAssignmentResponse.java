package com.amazon.raltetra.mobile.service;

import java.util.Map;

/**
 * Holds the assignments map exactly as it was passed in, with no copying or checks.
 */
public class MobileRaltetraGetTreatmentAssignmentResponse
{
    private Map assignments;
    
    public MobileRaltetraGetTreatmentAssignmentResponse(Map assignments)
    {
        this.assignments = assignments;
    }
    
    public Map getAssignments()
    {
        return assignments;
    }
}
