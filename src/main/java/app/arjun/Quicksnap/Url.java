/*
 * Holds the base addresses for remote service calls; CodeRegister prefixes device lookups with
 * PROXY_URL.
 */
package app.arjun.Quicksnap;

public interface Url {
    String URL = "http://203.0.113.10/servicespro/api/ContMov/GetClientVerify.svc/GetClientVerify/";
    String PROXY_URL = "http://proxy.example";

}
