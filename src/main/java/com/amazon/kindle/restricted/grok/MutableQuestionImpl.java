/*
 * Holds a reader question about a book as JSON, built only from an already parsed object. Reads
 * and the two mutators, unlinkAsker and setAnswerCount, go through a MutableQuestion view over
 * that JSON. getMutable returns a new instance over a copy of it.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.MutableQuestion;
import java.util.Date;
import org.json.JSONObject;

/**
 * The MutableQuestion that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class MutableQuestionImpl extends JsonBackedResource implements MutableQuestion {
    public MutableQuestionImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    @Override
    public void unlinkAsker() {
        // Whether the change lands in this object's JSON depends on the view; the json reference
        // is passed to it without being copied here.
        view(MutableQuestion.class).unlinkAsker();
    }

    @Override
    public void setAnswerCount(Long answerCount) {
        view(MutableQuestion.class).setAnswerCount(answerCount);
    }

    @Override
    public String getQuestionURI() {
        return view(MutableQuestion.class).getQuestionURI();
    }

    @Override
    public String getAskerProfileURI() {
        return view(MutableQuestion.class).getAskerProfileURI();
    }

    @Override
    public boolean getContainsSpoiler() {
        return view(MutableQuestion.class).getContainsSpoiler();
    }

    @Override
    public LString getText() {
        return view(MutableQuestion.class).getText();
    }

    @Override
    public Long getAnswerCount() {
        return view(MutableQuestion.class).getAnswerCount();
    }

    @Override
    public String getResourceURI() {
        return view(MutableQuestion.class).getResourceURI();
    }

    @Override
    public String getActivityURI() {
        return view(MutableQuestion.class).getActivityURI();
    }

    @Override
    public boolean isAskerLinked() {
        return view(MutableQuestion.class).isAskerLinked();
    }

    @Override
    public Date getCreatedTime() {
        return view(MutableQuestion.class).getCreatedTime();
    }

    @Override
    public GrokResource getMutable() {
        // copyJson round-trips through the JSON text, so the copy shares no nested objects with
        // this one. Key, ETag and effective last-modified carry over.
        return new MutableQuestionImpl(copyJson(), getKey(), getETag(), getLastModified());
    }
}
