/*
 * Sends byte arrays to the client as file attachments, collects the uploaded files of a multipart
 * request, and maps file extensions to content types. The content-type table is a static map that
 * compares keys without regard to case; the static initializer fills it once, and getContentType
 * only reads it, falling back to the "anno" entry when an extension has no key. The three shorter
 * download overloads pass a fixed content type to the four-argument download, which resets the
 * response, sets the attachment headers and writes the bytes through a buffered stream. I/O errors
 * in download and any exception in getMultipartFileList are logged, not thrown, so callers see
 * those failures only in the log.
 */
package com.ixvenex.common.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

/**
 * http Servlet 常用工具
 *
 */
public class ServletUtils {

    /**
     * Shared by download and getMultipartFileList to log the failures they swallow instead of
     * rethrowing.
     */
    private static final Logger logger = LoggerFactory.getLogger(ServletUtils.class);

    /**
     * Keys are compared without regard to case, so ".PNG", ".Png" and ".png" all find the same
     * entry. The map is raw-typed and non-final; only the static initializer below writes to it,
     * and getContentType only reads it.
     */
    private static Map<String, String> contentTypeMappingMap = new CaseInsensitiveMap();

    static {
        // "anno" holds the type that getContentType returns for any extension with no key of its
        // own. Lookups always carry a leading dot, so this dotless key is reached only through
        // that fallback.
        contentTypeMappingMap.put("anno", "application/octet-stream");

        // When a key is put more than once, the last put wins. So .tif ends as application/x-tif,
        // .png as image/png, .jpg as image/jpeg, .xls as application/x-xls, .eps
        // and .ps as application/postscript. Moving an entry can therefore change what a lookup
        // returns.
        contentTypeMappingMap.put(".tif", "image/tiff");
        // Every key from here on starts with a dot because getContentType adds one before the
        // lookup; a key without the dot would never be hit directly.
        contentTypeMappingMap.put(".001", "application/x-001");
        contentTypeMappingMap.put(".301", "application/x-301");
        contentTypeMappingMap.put(".323", "text/h323");
        contentTypeMappingMap.put(".906", "application/x-906");
        contentTypeMappingMap.put(".907", "drawing/907");
        contentTypeMappingMap.put(".a11", "application/x-a11");
        contentTypeMappingMap.put(".acp", "audio/x-mei-aac");
        contentTypeMappingMap.put(".ai", "application/postscript");
        contentTypeMappingMap.put(".aif", "audio/aiff");
        contentTypeMappingMap.put(".aifc", "audio/aiff");
        contentTypeMappingMap.put(".aiff", "audio/aiff");
        contentTypeMappingMap.put(".anv", "application/x-anv");
        contentTypeMappingMap.put(".asa", "text/asa");
        contentTypeMappingMap.put(".asf", "video/x-ms-asf");
        contentTypeMappingMap.put(".asp", "text/asp");
        contentTypeMappingMap.put(".asx", "video/x-ms-asf");
        contentTypeMappingMap.put(".au", "audio/basic");
        contentTypeMappingMap.put(".avi", "video/avi");
        contentTypeMappingMap.put(".awf", "application/vnd.adobe.workflow");
        contentTypeMappingMap.put(".biz", "text/xml");
        contentTypeMappingMap.put(".bmp", "application/x-bmp");
        contentTypeMappingMap.put(".bot", "application/x-bot");
        contentTypeMappingMap.put(".c4t", "application/x-c4t");
        contentTypeMappingMap.put(".c90", "application/x-c90");
        contentTypeMappingMap.put(".cal", "application/x-cals");
        contentTypeMappingMap.put(".cat", "application/vnd.ms-pki.seccat");
        contentTypeMappingMap.put(".cdf", "application/x-netcdf");
        contentTypeMappingMap.put(".cdr", "application/x-cdr");
        contentTypeMappingMap.put(".cel", "application/x-cel");
        contentTypeMappingMap.put(".cer", "application/x-x509-ca-cert");
        contentTypeMappingMap.put(".cg4", "application/x-g4");
        contentTypeMappingMap.put(".cgm", "application/x-cgm");
        contentTypeMappingMap.put(".cit", "application/x-cit");
        contentTypeMappingMap.put(".class", "java/");
        contentTypeMappingMap.put(".cml", "text/xml");
        contentTypeMappingMap.put(".cmp", "application/x-cmp");
        contentTypeMappingMap.put(".cmx", "application/x-cmx");
        contentTypeMappingMap.put(".cot", "application/x-cot");
        contentTypeMappingMap.put(".crl", "application/pkix-crl");
        contentTypeMappingMap.put(".crt", "application/x-x509-ca-cert");
        contentTypeMappingMap.put(".csi", "application/x-csi");
        contentTypeMappingMap.put(".css", "text/css");
        contentTypeMappingMap.put(".cut", "application/x-cut");
        contentTypeMappingMap.put(".dbf", "application/x-dbf");
        contentTypeMappingMap.put(".dbm", "application/x-dbm");
        contentTypeMappingMap.put(".dbx", "application/x-dbx");
        contentTypeMappingMap.put(".dcd", "text/xml");
        contentTypeMappingMap.put(".dcx", "application/x-dcx");
        contentTypeMappingMap.put(".der", "application/x-x509-ca-cert");
        contentTypeMappingMap.put(".dgn", "application/x-dgn");
        contentTypeMappingMap.put(".dib", "application/x-dib");
        contentTypeMappingMap.put(".dll", "application/x-msdownload");
        contentTypeMappingMap.put(".doc", "application/msword");
        contentTypeMappingMap.put(".dot", "application/msword");
        contentTypeMappingMap.put(".drw", "application/x-drw");
        contentTypeMappingMap.put(".dtd", "text/xml");
        // .dwf is put twice and the next line wins, so lookups return application/x-dwf and this
        // value is never returned.
        contentTypeMappingMap.put(".dwf", "Model/vnd.dwf");
        contentTypeMappingMap.put(".dwf", "application/x-dwf");
        contentTypeMappingMap.put(".dwg", "application/x-dwg");
        contentTypeMappingMap.put(".dxb", "application/x-dxb");
        contentTypeMappingMap.put(".dxf", "application/x-dxf");
        contentTypeMappingMap.put(".edn", "application/vnd.adobe.edn");
        contentTypeMappingMap.put(".emf", "application/x-emf");
        contentTypeMappingMap.put(".eml", "message/rfc822");
        contentTypeMappingMap.put(".ent", "text/xml");
        contentTypeMappingMap.put(".epi", "application/x-epi");
        contentTypeMappingMap.put(".eps", "application/x-ps");
        contentTypeMappingMap.put(".eps", "application/postscript");
        contentTypeMappingMap.put(".etd", "application/x-ebx");
        contentTypeMappingMap.put(".exe", "application/x-msdownload");
        contentTypeMappingMap.put(".fax", "image/fax");
        contentTypeMappingMap.put(".fdf", "application/vnd.fdf");
        contentTypeMappingMap.put(".fif", "application/fractals");
        contentTypeMappingMap.put(".fo", "text/xml");
        contentTypeMappingMap.put(".frm", "application/x-frm");
        contentTypeMappingMap.put(".g4", "application/x-g4");
        contentTypeMappingMap.put(".gbr", "application/x-gbr");
        // The key "." is what getContentType looks up for an empty extension, because "" gains a
        // dot before the lookup; it also answers "." itself. Both return application/octet-stream
        // through a direct hit rather than through the "anno" fallback.
        contentTypeMappingMap.put(".", "application/octet-stream");
        contentTypeMappingMap.put(".gif", "image/gif");
        contentTypeMappingMap.put(".gl2", "application/x-gl2");
        contentTypeMappingMap.put(".gp4", "application/x-gp4");
        contentTypeMappingMap.put(".hgl", "application/x-hgl");
        contentTypeMappingMap.put(".hmr", "application/x-hmr");
        contentTypeMappingMap.put(".hpg", "application/x-hpgl");
        contentTypeMappingMap.put(".hpl", "application/x-hpl");
        contentTypeMappingMap.put(".hqx", "application/mac-binhex40");
        contentTypeMappingMap.put(".hrf", "application/x-hrf");
        contentTypeMappingMap.put(".hta", "application/hta");
        contentTypeMappingMap.put(".htc", "text/x-component");
        contentTypeMappingMap.put(".htm", "text/html");
        contentTypeMappingMap.put(".html", "text/html");
        contentTypeMappingMap.put(".htt", "text/webviewhtml");
        contentTypeMappingMap.put(".htx", "text/html");
        contentTypeMappingMap.put(".icb", "application/x-icb");
        contentTypeMappingMap.put(".ico", "image/x-icon");
        // Replaced at once by the next line, so .ico resolves to application/x-ico, not
        // image/x-icon.
        contentTypeMappingMap.put(".ico", "application/x-ico");
        contentTypeMappingMap.put(".iff", "application/x-iff");
        contentTypeMappingMap.put(".ig4", "application/x-g4");
        contentTypeMappingMap.put(".igs", "application/x-igs");
        contentTypeMappingMap.put(".iii", "application/x-iphone");
        contentTypeMappingMap.put(".img", "application/x-img");
        contentTypeMappingMap.put(".ins", "application/x-internet-signup");
        contentTypeMappingMap.put(".isp", "application/x-internet-signup");
        // Stored in upper case, yet because the map ignores case, getContentType("ivf") and
        // getContentType(".IVF") both return video/x-ivf.
        contentTypeMappingMap.put(".IVF", "video/x-ivf");
        contentTypeMappingMap.put(".java", "java/*");
        contentTypeMappingMap.put(".jfif", "image/jpeg");
        contentTypeMappingMap.put(".jpe", "image/jpeg");
        // .jpe ends as application/x-jpe because this put follows the image/jpeg one; the other
        // JPEG spellings (.jpg, .jpeg, .jfif) keep image/jpeg.
        contentTypeMappingMap.put(".jpe", "application/x-jpe");
        contentTypeMappingMap.put(".jpeg", "image/jpeg");
        // Put twice with the same value, so dropping either line leaves lookups unchanged; the
        // same holds for the repeated .pdf and .png pairs.
        contentTypeMappingMap.put(".jpg", "image/jpeg");
        contentTypeMappingMap.put(".jpg", "image/jpeg");
        contentTypeMappingMap.put(".js", "application/x-javascript");
        contentTypeMappingMap.put(".jsp", "text/html");
        contentTypeMappingMap.put(".la1", "audio/x-liquid-file");
        contentTypeMappingMap.put(".lar", "application/x-laplayer-reg");
        contentTypeMappingMap.put(".latex", "application/x-latex");
        contentTypeMappingMap.put(".lavs", "audio/x-liquid-secure");
        contentTypeMappingMap.put(".lbm", "application/x-lbm");
        contentTypeMappingMap.put(".lmsff", "audio/x-la-lms");
        contentTypeMappingMap.put(".ls", "application/x-javascript");
        contentTypeMappingMap.put(".ltr", "application/x-ltr");
        contentTypeMappingMap.put(".m1v", "video/x-mpeg");
        contentTypeMappingMap.put(".m2v", "video/x-mpeg");
        contentTypeMappingMap.put(".m3u", "audio/mpegurl");
        contentTypeMappingMap.put(".m4e", "video/mpeg4");
        contentTypeMappingMap.put(".mac", "application/x-mac");
        contentTypeMappingMap.put(".man", "application/x-troff-man");
        contentTypeMappingMap.put(".math", "text/xml");
        contentTypeMappingMap.put(".mdb", "application/msaccess");
        // .mdb resolves to application/x-mdb, the later of its two puts.
        contentTypeMappingMap.put(".mdb", "application/x-mdb");
        contentTypeMappingMap.put(".mfp", "application/x-shockwave-flash");
        contentTypeMappingMap.put(".mht", "message/rfc822");
        contentTypeMappingMap.put(".mhtml", "message/rfc822");
        contentTypeMappingMap.put(".mi", "application/x-mi");
        contentTypeMappingMap.put(".mid", "audio/mid");
        contentTypeMappingMap.put(".midi", "audio/mid");
        contentTypeMappingMap.put(".mil", "application/x-mil");
        contentTypeMappingMap.put(".mml", "text/xml");
        contentTypeMappingMap.put(".mnd", "audio/x-musicnet-download");
        contentTypeMappingMap.put(".mns", "audio/x-musicnet-stream");
        contentTypeMappingMap.put(".mocha", "application/x-javascript");
        contentTypeMappingMap.put(".movie", "video/x-sgi-movie");
        contentTypeMappingMap.put(".mp1", "audio/mp1");
        contentTypeMappingMap.put(".mp2", "audio/mp2");
        contentTypeMappingMap.put(".mp2v", "video/mpeg");
        contentTypeMappingMap.put(".mp3", "audio/mp3");
        contentTypeMappingMap.put(".mp4", "video/mpeg4");
        contentTypeMappingMap.put(".mpa", "video/x-mpg");
        contentTypeMappingMap.put(".mpd", "application/vnd.ms-project");
        contentTypeMappingMap.put(".mpe", "video/x-mpeg");
        contentTypeMappingMap.put(".mpeg", "video/mpg");
        contentTypeMappingMap.put(".mpg", "video/mpg");
        contentTypeMappingMap.put(".mpga", "audio/rn-mpeg");
        contentTypeMappingMap.put(".mpp", "application/vnd.ms-project");
        contentTypeMappingMap.put(".mps", "video/x-mpeg");
        contentTypeMappingMap.put(".mpt", "application/vnd.ms-project");
        contentTypeMappingMap.put(".mpv", "video/mpg");
        contentTypeMappingMap.put(".mpv2", "video/mpeg");
        contentTypeMappingMap.put(".mpw", "application/vnd.ms-project");
        contentTypeMappingMap.put(".mpx", "application/vnd.ms-project");
        contentTypeMappingMap.put(".mtx", "text/xml");
        contentTypeMappingMap.put(".mxp", "application/x-mmxp");
        contentTypeMappingMap.put(".net", "image/pnetvue");
        contentTypeMappingMap.put(".nrf", "application/x-nrf");
        contentTypeMappingMap.put(".nws", "message/rfc822");
        contentTypeMappingMap.put(".odc", "text/x-ms-odc");
        contentTypeMappingMap.put(".out", "application/x-out");
        contentTypeMappingMap.put(".p10", "application/pkcs10");
        contentTypeMappingMap.put(".p12", "application/x-pkcs12");
        contentTypeMappingMap.put(".p7b", "application/x-pkcs7-certificates");
        contentTypeMappingMap.put(".p7c", "application/pkcs7-mime");
        contentTypeMappingMap.put(".p7m", "application/pkcs7-mime");
        contentTypeMappingMap.put(".p7r", "application/x-pkcs7-certreqresp");
        contentTypeMappingMap.put(".p7s", "application/pkcs7-signature");
        contentTypeMappingMap.put(".pc5", "application/x-pc5");
        contentTypeMappingMap.put(".pci", "application/x-pci");
        contentTypeMappingMap.put(".pcl", "application/x-pcl");
        contentTypeMappingMap.put(".pcx", "application/x-pcx");
        contentTypeMappingMap.put(".pdf", "application/pdf");
        contentTypeMappingMap.put(".pdf", "application/pdf");
        contentTypeMappingMap.put(".pdx", "application/vnd.adobe.pdx");
        contentTypeMappingMap.put(".pfx", "application/x-pkcs12");
        contentTypeMappingMap.put(".pgl", "application/x-pgl");
        contentTypeMappingMap.put(".pic", "application/x-pic");
        contentTypeMappingMap.put(".pko", "application/vnd.ms-pki.pko");
        contentTypeMappingMap.put(".pl", "application/x-perl");
        contentTypeMappingMap.put(".plg", "text/html");
        contentTypeMappingMap.put(".pls", "audio/scpls");
        contentTypeMappingMap.put(".plt", "application/x-plt");
        contentTypeMappingMap.put(".png", "image/png");
        contentTypeMappingMap.put(".png", "image/png");
        contentTypeMappingMap.put(".pot", "application/vnd.ms-powerpoint");
        contentTypeMappingMap.put(".ppa", "application/vnd.ms-powerpoint");
        contentTypeMappingMap.put(".ppm", "application/x-ppm");
        contentTypeMappingMap.put(".pps", "application/vnd.ms-powerpoint");
        contentTypeMappingMap.put(".ppt", "application/vnd.ms-powerpoint");
        // .ppt resolves to application/x-ppt, while the other PowerPoint keys (.pot, .ppa, .pps,
        // .pwz) keep application/vnd.ms-powerpoint.
        contentTypeMappingMap.put(".ppt", "application/x-ppt");
        contentTypeMappingMap.put(".pr", "application/x-pr");
        contentTypeMappingMap.put(".prf", "application/pics-rules");
        contentTypeMappingMap.put(".prn", "application/x-prn");
        contentTypeMappingMap.put(".prt", "application/x-prt");
        contentTypeMappingMap.put(".ps", "application/x-ps");
        contentTypeMappingMap.put(".ps", "application/postscript");
        contentTypeMappingMap.put(".ptn", "application/x-ptn");
        contentTypeMappingMap.put(".pwz", "application/vnd.ms-powerpoint");
        contentTypeMappingMap.put(".r3t", "text/vnd.rn-realtext3d");
        contentTypeMappingMap.put(".ra", "audio/vnd.rn-realaudio");
        contentTypeMappingMap.put(".ram", "audio/x-pn-realaudio");
        contentTypeMappingMap.put(".ras", "application/x-ras");
        contentTypeMappingMap.put(".rat", "application/rat-file");
        contentTypeMappingMap.put(".rdf", "text/xml");
        contentTypeMappingMap.put(".rec", "application/vnd.rn-recording");
        contentTypeMappingMap.put(".red", "application/x-red");
        contentTypeMappingMap.put(".rgb", "application/x-rgb");
        contentTypeMappingMap.put(".rjs", "application/vnd.rn-realsystem-rjs");
        contentTypeMappingMap.put(".rjt", "application/vnd.rn-realsystem-rjt");
        contentTypeMappingMap.put(".rlc", "application/x-rlc");
        contentTypeMappingMap.put(".rle", "application/x-rle");
        contentTypeMappingMap.put(".rm", "application/vnd.rn-realmedia");
        contentTypeMappingMap.put(".rmf", "application/vnd.adobe.rmf");
        contentTypeMappingMap.put(".rmi", "audio/mid");
        contentTypeMappingMap.put(".rmj", "application/vnd.rn-realsystem-rmj");
        contentTypeMappingMap.put(".rmm", "audio/x-pn-realaudio");
        contentTypeMappingMap.put(".rmp", "application/vnd.rn-rn_music_package");
        contentTypeMappingMap.put(".rms", "application/vnd.rn-realmedia-secure");
        contentTypeMappingMap.put(".rmvb", "application/vnd.rn-realmedia-vbr");
        contentTypeMappingMap.put(".rmx", "application/vnd.rn-realsystem-rmx");
        contentTypeMappingMap.put(".rnx", "application/vnd.rn-realplayer");
        contentTypeMappingMap.put(".rp", "image/vnd.rn-realpix");
        contentTypeMappingMap.put(".rpm", "audio/x-pn-realaudio-plugin");
        contentTypeMappingMap.put(".rsml", "application/vnd.rn-rsml");
        contentTypeMappingMap.put(".rt", "text/vnd.rn-realtext");
        contentTypeMappingMap.put(".rtf", "application/msword");
        // .rtf resolves to application/x-rtf; the earlier application/msword value is replaced.
        contentTypeMappingMap.put(".rtf", "application/x-rtf");
        contentTypeMappingMap.put(".rv", "video/vnd.rn-realvideo");
        contentTypeMappingMap.put(".sam", "application/x-sam");
        contentTypeMappingMap.put(".sat", "application/x-sat");
        contentTypeMappingMap.put(".sdp", "application/sdp");
        contentTypeMappingMap.put(".sdw", "application/x-sdw");
        contentTypeMappingMap.put(".sit", "application/x-stuffit");
        contentTypeMappingMap.put(".slb", "application/x-slb");
        contentTypeMappingMap.put(".sld", "application/x-sld");
        contentTypeMappingMap.put(".slk", "drawing/x-slk");
        contentTypeMappingMap.put(".smi", "application/smil");
        contentTypeMappingMap.put(".smil", "application/smil");
        contentTypeMappingMap.put(".smk", "application/x-smk");
        contentTypeMappingMap.put(".snd", "audio/basic");
        contentTypeMappingMap.put(".sol", "text/plain");
        contentTypeMappingMap.put(".sor", "text/plain");
        contentTypeMappingMap.put(".spc", "application/x-pkcs7-certificates");
        contentTypeMappingMap.put(".spl", "application/futuresplash");
        contentTypeMappingMap.put(".spp", "text/xml");
        contentTypeMappingMap.put(".ssm", "application/streamingmedia");
        contentTypeMappingMap.put(".sst", "application/vnd.ms-pki.certstore");
        contentTypeMappingMap.put(".stl", "application/vnd.ms-pki.stl");
        contentTypeMappingMap.put(".stm", "text/html");
        contentTypeMappingMap.put(".sty", "application/x-sty");
        contentTypeMappingMap.put(".svg", "text/xml");
        contentTypeMappingMap.put(".swf", "application/x-shockwave-flash");
        contentTypeMappingMap.put(".tdf", "application/x-tdf");
        contentTypeMappingMap.put(".tg4", "application/x-tg4");
        contentTypeMappingMap.put(".tga", "application/x-tga");
        contentTypeMappingMap.put(".tif", "image/tiff");
        contentTypeMappingMap.put(".tif", "application/x-tif");
        contentTypeMappingMap.put(".tiff", "image/tiff");
        contentTypeMappingMap.put(".tld", "text/xml");
        contentTypeMappingMap.put(".top", "drawing/x-top");
        contentTypeMappingMap.put(".torrent", "application/x-bittorrent");
        contentTypeMappingMap.put(".tsd", "text/xml");
        contentTypeMappingMap.put(".txt", "text/plain");
        contentTypeMappingMap.put(".uin", "application/x-icq");
        contentTypeMappingMap.put(".uls", "text/iuls");
        contentTypeMappingMap.put(".vcf", "text/x-vcard");
        contentTypeMappingMap.put(".vda", "application/x-vda");
        contentTypeMappingMap.put(".vdx", "application/vnd.visio");
        contentTypeMappingMap.put(".vml", "text/xml");
        contentTypeMappingMap.put(".vpg", "application/x-vpeg005");
        contentTypeMappingMap.put(".vsd", "application/vnd.visio");
        // .vsd resolves to application/x-vsd, unlike .vss, .vsw, .vsx, .vtx and .vdx, which keep
        // application/vnd.visio.
        contentTypeMappingMap.put(".vsd", "application/x-vsd");
        contentTypeMappingMap.put(".vss", "application/vnd.visio");
        contentTypeMappingMap.put(".vst", "application/vnd.visio");
        // .vst likewise ends as application/x-vst because this put comes second.
        contentTypeMappingMap.put(".vst", "application/x-vst");
        contentTypeMappingMap.put(".vsw", "application/vnd.visio");
        contentTypeMappingMap.put(".vsx", "application/vnd.visio");
        contentTypeMappingMap.put(".vtx", "application/vnd.visio");
        contentTypeMappingMap.put(".vxml", "text/xml");
        contentTypeMappingMap.put(".wav", "audio/wav");
        contentTypeMappingMap.put(".wax", "audio/x-ms-wax");
        contentTypeMappingMap.put(".wb1", "application/x-wb1");
        contentTypeMappingMap.put(".wb2", "application/x-wb2");
        contentTypeMappingMap.put(".wb3", "application/x-wb3");
        contentTypeMappingMap.put(".wbmp", "image/vnd.wap.wbmp");
        contentTypeMappingMap.put(".wiz", "application/msword");
        contentTypeMappingMap.put(".wk3", "application/x-wk3");
        contentTypeMappingMap.put(".wk4", "application/x-wk4");
        contentTypeMappingMap.put(".wkq", "application/x-wkq");
        contentTypeMappingMap.put(".wks", "application/x-wks");
        contentTypeMappingMap.put(".wm", "video/x-ms-wm");
        contentTypeMappingMap.put(".wma", "audio/x-ms-wma");
        contentTypeMappingMap.put(".wmd", "application/x-ms-wmd");
        contentTypeMappingMap.put(".wmf", "application/x-wmf");
        contentTypeMappingMap.put(".wml", "text/vnd.wap.wml");
        contentTypeMappingMap.put(".wmv", "video/x-ms-wmv");
        contentTypeMappingMap.put(".wmx", "video/x-ms-wmx");
        contentTypeMappingMap.put(".wmz", "application/x-ms-wmz");
        contentTypeMappingMap.put(".wp6", "application/x-wp6");
        contentTypeMappingMap.put(".wpd", "application/x-wpd");
        contentTypeMappingMap.put(".wpg", "application/x-wpg");
        contentTypeMappingMap.put(".wpl", "application/vnd.ms-wpl");
        contentTypeMappingMap.put(".wq1", "application/x-wq1");
        contentTypeMappingMap.put(".wr1", "application/x-wr1");
        contentTypeMappingMap.put(".wri", "application/x-wri");
        contentTypeMappingMap.put(".wrk", "application/x-wrk");
        contentTypeMappingMap.put(".ws", "application/x-ws");
        contentTypeMappingMap.put(".ws2", "application/x-ws");
        contentTypeMappingMap.put(".wsc", "text/scriptlet");
        contentTypeMappingMap.put(".wsdl", "text/xml");
        contentTypeMappingMap.put(".wvx", "video/x-ms-wvx");
        contentTypeMappingMap.put(".xdp", "application/vnd.adobe.xdp");
        contentTypeMappingMap.put(".xdr", "text/xml");
        contentTypeMappingMap.put(".xfd", "application/vnd.adobe.xfd");
        contentTypeMappingMap.put(".xfdf", "application/vnd.adobe.xfdf");
        contentTypeMappingMap.put(".xhtml", "text/html");
        contentTypeMappingMap.put(".xls", "application/vnd.ms-excel");
        contentTypeMappingMap.put(".xls", "application/x-xls");
        contentTypeMappingMap.put(".xlw", "application/x-xlw");
        contentTypeMappingMap.put(".xml", "text/xml");
        contentTypeMappingMap.put(".xpl", "audio/scpls");
        contentTypeMappingMap.put(".xq", "text/xml");
        contentTypeMappingMap.put(".xql", "text/xml");
        contentTypeMappingMap.put(".xquery", "text/xml");
        contentTypeMappingMap.put(".xsd", "text/xml");
        contentTypeMappingMap.put(".xsl", "text/xml");
        contentTypeMappingMap.put(".xslt", "text/xml");
        contentTypeMappingMap.put(".xwd", "application/x-xwd");
        contentTypeMappingMap.put(".x_b", "application/x-x_b");
        // Entries from here on sit outside the alphabetical run. Order matters only for keys put
        // twice, and none of these keys appears earlier in the table.
        contentTypeMappingMap.put(".sis", "application/vnd.symbian.install");
        contentTypeMappingMap.put(".sisx", "application/vnd.symbian.install");
        contentTypeMappingMap.put(".x_t", "application/x-x_t");
        contentTypeMappingMap.put(".ipa", "application/vnd.iphone");
        contentTypeMappingMap.put(".apk", "application/vnd.android.package-archive");
        contentTypeMappingMap.put(".xap", "application/x-silverlight-app");
    }

    /**
     * Sends the bytes as a generic binary attachment by passing application/octet-stream to the
     * four-argument download. The file name is used only in the Content-Disposition header, so its
     * extension does not change the content type.
     */
    public static void download(HttpServletResponse response, String fileName, byte[] fileContent) {
        download(response, "application/octet-stream", fileName, fileContent);
    }

    /**
     * 下载excel
     */
    public static void downloadExcel(HttpServletResponse response, String fileName, byte[] fileContent) {
        // Follows the same path as the generic download, but tells the client the body is an Excel
        // workbook through application/vnd.ms-excel, whatever the bytes or the name.
        download(response, "application/vnd.ms-excel", fileName, fileContent);
    }

    /**
     * 下载pdf
     */
    public static void downloadPDF(HttpServletResponse response, String fileName, byte[] fileContent) {
        // Follows the same path with application/pdf; the bytes are written unchanged and are not
        // checked to be a PDF.
        download(response, "application/pdf", fileName, fileContent);
    }

    /**
     * 下载文件
     */
    public static void download(HttpServletResponse response, String contentType, String fileName, byte[] fileContent) {
        // Declared outside the try so the finally block can flush and close it. It stays null, and
        // the finally block does nothing, when a failure happens before the stream is opened.
        OutputStream os = null;
        try {
            // Clears any status, headers and buffered body already set on the response, so only
            // the attachment headers below are sent. In the servlet API, reset throws
            // IllegalStateException once the response is committed; that is not an IOException, so
            // it leaves this method uncaught.
            response.reset();
            // URLEncoder uses form encoding: with UTF-8, "a b.xls" becomes "a+b.xls" and non-ASCII
            // characters become %XX byte escapes. An UnsupportedEncodingException is an
            // IOException and is caught below; a null fileName throws NullPointerException, which
            // is not caught.
            response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
            // The length comes from the whole array because the whole array is written below; for
            // example, a 2048-byte array sends Content-Length 2048. A null fileContent fails here
            // with a NullPointerException that propagates to the caller.
            response.addHeader("Content-Length", "" + fileContent.length);
            // Set after reset, since reset would clear a content type set before it.
            response.setContentType(contentType);
            // The buffer wraps the container's output stream, and bytes may sit in it until the
            // finally block runs, so the flush and close there are what push the last bytes into
            // the response.
            os = new BufferedOutputStream(response.getOutputStream());
            os.write(fileContent);
        } catch (IOException e) {
            // The error is logged and swallowed, so the caller returns normally and cannot tell
            // that the client got a partial or empty body.
            logger.error(e.getLocalizedMessage(), e);
        } finally {
            if (os != null) {
                try {
                    // Flushed in its own try so that a failing flush still lets close run;
                    // failures of either step are ignored without logging.
                    os.flush();
                } catch (IOException e) {
                }
                try {
                    // Closing the buffered wrapper also closes the response's own output stream,
                    // so nothing more can be written to this response after download returns.
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 查询上传的文件
     */
    public static List<MultipartFile> getMultipartFileList(HttpServletRequest request) {
        // Collects every non-null uploaded file, ordered by field name and then by file within
        // each field. The result is never null: it is empty when the request is not a
        // MultipartHttpServletRequest, when it has no file fields, or when an exception is thrown
        // before any file is added.
        List<MultipartFile> fileList = new LinkedList();
        try {
            // getSession() with no argument creates an HTTP session when the request has none, so
            // calling this method can start a session. The resolver is built only for the
            // isMultipart check below and is not used to parse the request.
            CommonsMultipartResolver resolver = new CommonsMultipartResolver(request.getSession().getServletContext());
            // Only a request already wrapped as a MultipartHttpServletRequest, for example by a
            // multipart resolver earlier in request handling, yields files; a raw multipart
            // request gives an empty list.
            if (request instanceof MultipartHttpServletRequest) {
                MultipartHttpServletRequest multipartHttpServletRequest = (MultipartHttpServletRequest) request;
                Iterator<?> iter = multipartHttpServletRequest.getFileNames();
                List<MultipartFile> tempFileList;
                // Files are read only when the wrapper type and the resolver's own multipart check
                // of the request agree, and at least one file field name exists.
                if (resolver.isMultipart(request) && iter.hasNext()) {
                    while (iter.hasNext()) {
                        // One field name can carry several files, so getFiles returns a list for
                        // each name. The iterator is declared over unknown elements, so each name
                        // is turned into a String with toString.
                        tempFileList = multipartHttpServletRequest.getFiles(iter.next().toString());
                        // CollectionUtils.isNotEmpty is false for null as well as for an empty
                        // list, so a field without files is skipped without an exception.
                        if (CollectionUtils.isNotEmpty(tempFileList)) {
                            tempFileList.forEach(file -> {
                                // Null entries are dropped so callers can iterate the result
                                // without null checks.
                                if (file != null) {
                                    fileList.add(file);
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including runtime ones, is logged and not rethrown. Files added
            // before it stay in the list, so the caller may receive a partial result.
            logger.error("解析MultipartRequest错误", e);
        }
        return fileList;
    }

    /**
     * Gives the extension a leading dot, looks it up without regard to case, and falls back to the
     * "anno" entry. For example, "PNG" becomes ".PNG" and returns image/png, and "abc" becomes
     * ".abc", has no key, and returns the "anno" value application/octet-stream. A null extName
     * throws NullPointerException at startsWith.
     */
    public static String getContentType(String extName) {
        String type = null;
        // At most one dot is added, so "..png" keeps both dots and misses the ".png" key, falling
        // back to the "anno" value.
        extName = !extName.startsWith(".") ? "." + extName : extName;
        type = contentTypeMappingMap.get(extName);
        // The fallback keeps the result non-null only while the "anno" entry stays in the map;
        // without it, unknown extensions would return null.
        type = type == null ? contentTypeMappingMap.get("anno") : type;
        return type;
    }

    /**
     * Prints application/octet-stream. The whole file name is looked up as ".doc.png", which has
     * no key, so the fallback applies. Passing "png" would print image/png.
     */
    public static void main(String[] args) {
        System.out.println(ServletUtils.getContentType("doc.png"));
    }
}
