package com.britetor.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * One shared Jackson mapper for what the app keeps as JSON text in preferences and the local
 * database (user, resume data, TOCs, bookshelves). Reading ignores properties the class does not
 * have, such as those written from computed getters.
 */
public class JacksonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public static ObjectMapper getMapper() {
        return MAPPER;
    }
}
