/*
 * Holds one recognized text item: its type, text, outline points, centroid and id. The sign of a
 * private score classifies it.
 */
package com.valrorel.android.engine.library.objectinfo;

import android.graphics.PointF;

import java.io.Serializable;
import java.util.List;

public class FlowTextCanvasElement implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String entityType;
	public String text;
	private float score;
	public List<PointF> points;
	public PointF centroid;
	public int id;
	
	/**
	 * A score of exactly zero is neither medium nor high.
	 */
	public boolean isMediumScore() {
		return score < 0;
	}

	public boolean isHighScore() {
		return score > 0;
	}
	
	public void setScore(float score) {
		this.score = score;
	}
}
