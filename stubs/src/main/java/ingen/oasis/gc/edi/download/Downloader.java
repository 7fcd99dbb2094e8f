// Stand-in for the host application: its downloader, which the plug-in only holds.
package ingen.oasis.gc.edi.download;

public class Downloader {
}
