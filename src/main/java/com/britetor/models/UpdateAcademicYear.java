/*
 * Empty class with no fields or methods, so instances carry nothing.
 */
package com.britetor.models;

public class UpdateAcademicYear
{
}
