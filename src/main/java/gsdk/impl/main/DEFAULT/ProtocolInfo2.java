/*
 * Serializable pair of a protocol title and URL, held in public fields.
 */
package gsdk.impl.main.DEFAULT;

import java.io.Serializable;

public class ProtocolInfo2 implements Serializable {
    public String title;
    public String url;
}
