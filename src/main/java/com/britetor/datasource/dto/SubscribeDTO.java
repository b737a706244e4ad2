package com.britetor.datasource.dto;

/**
 * Body of the subscribe request. No caller fills a field of it.
 */
public class SubscribeDTO {
}
