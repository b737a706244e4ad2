package com.britetor.models;

/**
 * A published subjective (pen and paper) test: the same record as an assignment.
 */
public class K12SubjectiveTests extends K12Assignments {
}
