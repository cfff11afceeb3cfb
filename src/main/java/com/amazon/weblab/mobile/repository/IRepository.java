package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Map;

/**
 * Interface to the repository that stores client version info, session info, and treatment assignments.
 */
public interface IRepository {
    /**
     * Reports whether init has run on this repository.
     */
    boolean isInitialized();

    /**
     * Returns the session info contained in the repository.
     */
    SessionInfo getSessionInfo();

    /**
     * Sets the session info contained in the repository.
     */
    void setSessionInfo(SessionInfo sessionInfo);

    /**
     * Clears the repo.
     */
    void clear();

    /**
     * Loads the repo from the underlying storage.
     *
     * @throws MobileWeblabException if error occurs while reading repository
     */
    void load() throws MobileWeblabException;

    /**
     * Initializes the repository.
     *
     * @return self instance
     */
    IRepository init();

    /**
     * Updates the repository with the given treatment assignments and customer info.
     */
    void update(Map<String, TreatmentAssignment> newTreatmentAssignments, CustomerInfo customerInfo);

    /**
     * Returns the value of the treatment assignment for the weblab name given as parameter.
     */
    TreatmentAssignment getTreatmentAssignment(String weblab);

    /**
     * Checks whether a treatment assignment for the weblab name given as parameter is currently in the repo.
     */
    boolean hasTreatmentAssignment(String weblab);

    /**
     * Saves the data in the repository into the underlying storage.
     */
    void save();

    /**
     * Removes the weblab based on the weblab name given as parameter.
     */
    void removeTreatmentAssignment(String weblab);
}
