/*
 * Holds a source and target URI pair and converts it to and from a JSON object with "source" and
 * "target" keys. Text produced by toJSONString parses back into the same pair.
 */
package com.amazon.kindle.restricted.webservices.grok;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class SocialActionInput implements JSONAware
{
    private final String mSource;
    private final String mTarget;

    public SocialActionInput(String jsoString) 
    {
        // Text that does not parse to a JSON object fails here or on the next line with a runtime
        // exception. A missing key leaves its field null.
        JSONObject jsoObj = (JSONObject) JSONValue.parse(jsoString);
        this.mSource = (String) jsoObj.get("source");
        this.mTarget = (String) jsoObj.get("target");
    }
    
    public SocialActionInput(String source, String target)
    {
        this.mSource = source;
        this.mTarget = target;
    }

    @Override
    public String toJSONString()
    {
        JSONObject jsoObj = new JSONObject();
        jsoObj.put("source", mSource);
        jsoObj.put("target", mTarget);
        return jsoObj.toJSONString();
    }

    /**
     * @return The source URI
     */
    public String getSource()
    {
        return mSource;
    }
    
    /**
     * @return The target URI
     */
    public String getTarget()
    {
        return mTarget;
    }

}
