package com.britetor.models;

import java.io.Serializable;

/**
 * How a bookshelf is drawn: orientation "horizontal" or "vertical".
 */
public class Layout implements Serializable {
    private String orientation;

    public String getOrientation() {
        return orientation;
    }
}
