/*
 * Lists the selectable languages as an ordered series of maps, each with a display "Name" and a
 * two-letter "Code". A new list is built on each call, so callers may change it freely.
 */
package com.britetor.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanguageListUtil {
    public static final String HINDI = "hi";
    public static final String TELUGU = "te";
    public static final String TAMIL = "ta";
    public static final String KANNADA = "kn";
    public static final String MARATHI = "mr";
    public static final String GUJARATI = "gu";
    public static final String BENGALI = "bn";
    public static final String ENGLISH = "en";
    public static final String INDONESIAN = "id";

    /**
     * The order here is the order callers receive.
     */
    public static List<Map<String, String>> getLanguageList() {
        List<Map<String, String>> languageList = new ArrayList<>();

        languageList.add(createLanguageMap("Hindi", HINDI));
        languageList.add(createLanguageMap("Telugu", TELUGU));
        languageList.add(createLanguageMap("Tamil", TAMIL));
        languageList.add(createLanguageMap("Kannada", KANNADA));
        languageList.add(createLanguageMap("Marathi", MARATHI));
        languageList.add(createLanguageMap("Gujarati", GUJARATI));
        languageList.add(createLanguageMap("Bengali", BENGALI));
        languageList.add(createLanguageMap("English", ENGLISH));
        languageList.add(createLanguageMap("Indonesian", INDONESIAN));

        return languageList;
    }

    /**
     * Keys are the exact strings "Name" and "Code"; readers must use the same case.
     */
    private static Map<String, String> createLanguageMap(String name, String code) {
        Map<String, String> entry = new HashMap<>();
        entry.put("Name", name);
        entry.put("Code", code);
        return entry;
    }

}
