// Stand-in for the AMap search SDK's AMapException: thrown when a search request is refused
// (e.g. an empty keyword).
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
