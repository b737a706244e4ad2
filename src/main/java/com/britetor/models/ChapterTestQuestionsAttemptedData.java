package com.britetor.models;

/**
 * A chapter test with the share of its questions answered correctly, incorrectly, skipped and
 * unattempted: the same record as a concept's.
 */
public class ChapterTestQuestionsAttemptedData extends ChapterConceptQuestionsAttemptedData {
}
