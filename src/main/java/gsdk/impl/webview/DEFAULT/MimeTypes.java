package gsdk.impl.webview.DEFAULT;

/** MIME types of the files the web pages save. */
public class MimeTypes {
    public static final String MIME_TYPE_IMAGE = "image/jpeg";
}
