/*
 * Builds HTTP endpoint URLs for back-end interfaces from an app version string, a logical service
 * name and an interface name. A static initializer fills four service-name tables, one chosen by
 * the version's last character, plus a table of interface path segments. getUrlPath picks the host
 * and port by service name and joins them with the domain part from getDomain and the path segment
 * from getPath.
 */
package com.tortevia.mobookshop.config;

import java.util.HashMap;

public class HttpUrlConst {
    private static HashMap<String, String> domainMapKf = new HashMap<>();
    private static HashMap<String, String> domainMapNc;
    private static HashMap<String, String> domainMapGc;
    private static HashMap<String, String> domainMapZs;
    private static HashMap<String, String> pathMap;

    public static final String BASE_ADDRESS = "10.1.9.230:20002";
    public static final String LOGIN_ADDRESS = "10.1.9.230:21002";

    static {
        domainMapKf.put("baseInfo","baseinfonc");
        domainMapKf.put("bookBusi","bookbusinc");
        domainMapKf.put("login","login");
        domainMapNc = new HashMap<>();
        domainMapNc.put("baseInfo","baseinfonc");
        domainMapNc.put("bookBusi","bookbusinc");
        domainMapNc.put("login","login");
        domainMapGc = new HashMap<>();
        domainMapGc.put("baseInfo","baseinfogc");
        domainMapGc.put("bookBusi","bookbusigc");
        domainMapGc.put("login","login");
        domainMapZs = new HashMap<>();
        domainMapZs.put("baseInfo","baseinfo");
        domainMapZs.put("bookBusi","bookbusi");
        domainMapZs.put("login","login");
        pathMap = new HashMap<>();
        pathMap.put("AppVersionInfo","AppVersionInfo");
        pathMap.put("AdsInfo","AdsInfo");
        pathMap.put("RentBook","RentBook");
        pathMap.put("UserLogin","UserLogin");
        pathMap.put("BookOrder","BookOrder");
    }
    
    /**
     * The last character of appVersion chooses the table: 0, 1 and 2 select the first three
     * tables, any other character the fourth. An empty appVersion makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private static final String getDomain(String appVersion, String domainName) {
        String versionType = appVersion.substring(appVersion.length() - 1);
        switch (versionType) {
            case "0":
                domainMapKf.get(domainName);
                break;
            case "1":
                domainMapNc.get(domainName);
                break;
            case "2" :
                domainMapGc.get(domainName);
                break ;
            default:
                domainMapZs.get(domainName);
                break;
        }
        return "";
    }
    
    private static final String getPath(String pathName){
        // Returns null for a name not in pathMap, and string concatenation then inserts the text
        // null into the URL.
        return pathMap.get(pathName);
    }
    
    public static final String getUrlPath(String appVersion, String domainName, String pathName) {
        // equals is called on domainName, so a null service name throws NullPointerException;
        // names other than baseInfo and login fall through to the fixed host below. For example,
        // domainName login with pathName UserLogin ends in LOGIN_ADDRESS followed by
        // /Interface/UserLogin/api.
        if (domainName.equals("baseInfo")) {
            return "http://" + getDomain(appVersion, domainName) 
                    + BASE_ADDRESS
                    + "/Interface/"
                    +getPath(pathName)
                    +"/api";
        } else if(domainName.equals("login")){
            return "http://" + getDomain(appVersion, domainName)
                    +LOGIN_ADDRESS
                    +"/Interface/"
                    +getPath(pathName)
                    +"/api";
        }
        return "http://" + getDomain(appVersion, domainName) + "10.1.11.60/Interface/"
        +getPath(pathName)
        +"/api";
    }
    
}
