/*
 * Holds four static strings. Because all fields are static, serializing an instance carries none
 * of them.
 */
package tv.lcr.demo;

import java.io.Serializable;

public class Common  implements Serializable
{
    public static String title;
    public static String classes;
    public static String src;
    public static String server;
}
