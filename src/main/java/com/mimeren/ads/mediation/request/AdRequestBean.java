package com.mimeren.ads.mediation.request;

/**
 * One link of a request chain by its platform name, later its request class name.
 */
public class AdRequestBean {

    public String className;

    public AdRequestBean(String className) {
        this.className = className;
    }
}
