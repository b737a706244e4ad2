package com.britetor.datasource.dto;

/**
 * Response of the student's my_grade endpoint. No caller reads a field of it.
 */
public class GradeDTO {
}
