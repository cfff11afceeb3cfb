/*
 * Turns the service's JSON response into a map from weblab name to ServiceAssignment.
 * parseAssignments reads the InvalidWeblabs object first, logging each entry and storing a
 * placeholder assignment, then reads the Assignments object and builds each entry with
 * parseAssignment. A weblab listed in both ends up with its Assignments entry, because that put
 * comes later. Any JSON error, including a missing top-level object, becomes an IOException.
 */
package com.amazon.weblab.mobile.service;

import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

abstract class ServiceAssignmentJSONParser 
{
    static Map parseAssignments(String assignmentJSON, String clientIdentifier) throws IOException
    {
        if (assignmentJSON == null) 
        {
            // Null input yields an empty, unmodifiable map rather than an exception.
            return Collections.emptyMap();
        }
        
        try 
        {
        	Map assignmentsMap = new HashMap();

    		JSONObject assignmentResponse = new JSONObject(assignmentJSON);
    		JSONObject errorAssignments = assignmentResponse.getJSONObject("InvalidWeblabs");
    		for (Iterator i = errorAssignments.keys(); i.hasNext();) {
    			String weblab = (String) i.next();
    			String errorMessage = errorAssignments.getString(weblab);
    			assignmentsMap.put(weblab, new ServiceAssignment(weblab, null, null, false));
    			Log.e("MWAC", "[ERROR] Invalid raltetra detected: " +
    					weblab + " - " + errorMessage);
    		}
    		JSONObject assignments = assignmentResponse.getJSONObject("Assignments");
			for (Iterator i = assignments.keys(); i.hasNext();)
			{
				String weblab = (String) i.next();
				JSONObject assignmentJSONObject = assignments
						.getJSONObject(weblab);
				assignmentsMap.put(weblab,
						parseAssignment(weblab, assignmentJSONObject));
			}
			return assignmentsMap;
        }
        catch (JSONException e)
        {
            throw new IOException("Error parsing JSON.", e);
        }
    }
    
    private static ServiceAssignment parseAssignment(String weblab, JSONObject jsonAssignment) throws JSONException {
		// An absent or JSON-null field becomes null, and any other value is turned into a string,
		// so an AllocationVersion of 4 becomes the text "4".
		String allocationVersion = jsonAssignment.has("AllocationVersion")
				&& !jsonAssignment.isNull("AllocationVersion") ? jsonAssignment
				.get("AllocationVersion").toString() : null;
		String treatment = jsonAssignment.has("Treatment")
				&& !jsonAssignment.isNull("Treatment") ? jsonAssignment.get(
				"Treatment").toString() : null;
		// MayTrigger is required: if it is missing or not a boolean, getBoolean throws a
		// JSONException.
		boolean mayTrigger = jsonAssignment.getBoolean("MayTrigger");

		return new ServiceAssignment(weblab, treatment, allocationVersion,
				mayTrigger);
    }
}
