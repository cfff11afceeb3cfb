/*
 * Plain holder for the engine's connection settings: server addresses for style, image, text and
 * error reporting, plus account credentials, session id, message and cards versions, current mode
 * and locale. Each field is null until its setter runs, and nothing here checks or links the
 * values, so callers must fill in what the engine will read.
 */
package com.valrorel.android.engine.library.fragments;

import com.a9.mobile.api.auth.ClientAccountInfo;

public class FlowStateEngineParameters {

	private String styleSnapServerUrl;
	private String imageServerUrl;
	private String textServerUrl;
	private ClientAccountInfo credentials;
	private String amazonSessionId;
	private String clientMessageVersion;
	/**
	 * Written by setCurrentMode and read by getCurrMode, so the setter and getter names differ.
	 */
	private String currMode;
	private String locale;
	private String errorReportingUrl;
	private String cardsVersion;

	public String getAmazonSessionId() {
		return amazonSessionId;
	}

	public String getCardsVersion() {
		return cardsVersion;
	}

	public String getClientMessageVersion() {
		return clientMessageVersion;
	}

	public ClientAccountInfo getCredentials() {
		return credentials;
	}

	public String getCurrMode() {
		return currMode;
	}

	public String getErrorReportingUrl() {
		return errorReportingUrl;
	}

	public String getImageServerUrl() {
		return imageServerUrl;
	}

	public String getLocale() {
		return locale;
	}

	public String getStyleSnapServerUrl() {
		return styleSnapServerUrl;
	}

	public String getTextServerUrl() {
		return textServerUrl;
	}

	public void setAmazonSessionId(String amazonSessionId) {
		this.amazonSessionId = amazonSessionId;
	}

	public void setCardsVersion(String cardsVersion) {
		this.cardsVersion = cardsVersion;
	}

	public void setClientMessageVersion(String clientMessageVersion) {
		this.clientMessageVersion = clientMessageVersion;
	}

	public void setCredentials(ClientAccountInfo credentials) {
		this.credentials = credentials;
	}

	/**
	 * Stores into currMode, the field that getCurrMode returns.
	 */
	public void setCurrentMode(String currentMode) {
		this.currMode = currentMode;
	}

	public void setErrorReportingUrl(String errorReportingUrl) {
		this.errorReportingUrl = errorReportingUrl;
	}

	public void setImageServerUrl(String imageServerUrl) {
		this.imageServerUrl = imageServerUrl;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setStyleSnapServerUrl(String styleSnapServerUrl) {
		this.styleSnapServerUrl = styleSnapServerUrl;
	}

	public void setTextServerUrl(String textServerUrl) {
		this.textServerUrl = textServerUrl;
	}
}
