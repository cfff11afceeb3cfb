package com.amazon.weblab.mobile.service;

import java.util.Map;

/**
 * Holds the assignments map given at construction and returns that same reference, without copying
 * or validation.
 */
public class MobileWeblabGetTreatmentAssignmentResponse
{
    private Map assignments;
    
    public MobileWeblabGetTreatmentAssignmentResponse(Map assignments)
    {
        this.assignments = assignments;
    }
    
    public Map getAssignments()
    {
        return assignments;
    }
}
