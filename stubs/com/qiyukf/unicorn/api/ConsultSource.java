// Stand-in for ConsultSource of the Qiyu Unicorn customer-service SDK (not served by any registry):
// where a customer-service chat was opened from; the stand-in chat keeps none of it.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
