package com.valteto.webservice.zSupportingFiles;

/**
 * Error sink shared by every Svc interface: a transport error or a reply without a body arrives
 * here with its message.
 */
public interface APIFailureInterface {

    void apiFailed(String msg);
}
