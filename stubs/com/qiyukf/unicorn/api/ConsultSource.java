// Stand-in for ConsultSource of the Qiyu Unicorn customer-service SDK (not served by any registry):
// where a customer-service chat was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public String uri;
    public String title;
    public String custom;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.uri = sourceUri;
        this.title = sourceTitle;
        this.custom = custom;
    }
}
