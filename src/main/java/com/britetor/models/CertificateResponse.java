package com.britetor.models;

import java.util.List;

/**
 * Reply of get_certificates: the user's certificates, issued or in progress.
 */
public class CertificateResponse {
    private List<Certificates> data;

    public List<Certificates> getData() {
        return data;
    }
}
