/*
 * Implements the HTTP contract by forwarding each call unchanged to the static OkHttpUtil helper
 * and returning its result. All methods share one error policy. A SocketException is caught first,
 * because it is a subclass of IOException and a clause placed after the IOException one would be
 * unreachable. Both kinds are printed to standard error, logged by message and rethrown as the
 * unchecked NetworkException, with code 2 for sockets and the default code 1 otherwise. The
 * original exception is not attached as a cause, so callers see only its message, and the class
 * holds no state beyond its logger.
 */
package com.ixvenex.network.okhttp.core.impl;

import com.ixvenex.nerwork.api.ExternalHttpUtil;
import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.exception.NetworkException;
import com.ixvenex.nerwork.api.response.BaseResponse;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.network.okhttp.core.utils.OkHttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ExternalHttpUtil 的 OkHttp 实现；SocketException 转为代码 2 的 NetworkException
 */
public class OkHttpImpl implements ExternalHttpUtil {

	/**
	 * Every method uses this logger but records only e.getMessage(), so an exception with a null
	 * message logs null. The stack trace appears only through printStackTrace.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(OkHttpImpl.class);

	/**
	 * Example: a SocketException with message "Connection reset" becomes NetworkException(2,
	 * "Connection reset"). A plain IOException with the same message becomes
	 * NetworkException("Connection reset"), which keeps code 1.
	 */
	@Override
	public BaseResponse get(String url, Map<String, String> params,
			String encoding) throws NetworkException {
		try {
			return OkHttpUtil.get(url, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Returns OkHttpUtil's LoadFileResponse as is. Nothing here reads or closes it, which leaves
	 * that to the caller.
	 */
	@Override
	public LoadFileResponse getFile(String url,
			Map<String, String> params, String encoding)
			throws NetworkException {
		try {
			return OkHttpUtil.getFile(url, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Same as the params-only getFile, plus a header map forwarded ahead of params.
	 */
	@Override
	public LoadFileResponse getFile(String url,
			Map<String, String> head, Map<String, String> params,
			String encoding) throws NetworkException {
		try {
			return OkHttpUtil.getFile(url, head, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * The encoding string is passed through unchecked, so null or an unknown name reaches
	 * OkHttpUtil as given.
	 */
	@Override
	public BaseResponse post(String url, Map<String, String> params,
			String encoding) throws NetworkException {
		try {
			return OkHttpUtil.post(url, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * The result is a LoadFileResponse from a POST that carries only params; unlike postFileNew,
	 * this form sends no stream.
	 */
	@Override
	public LoadFileResponse postFile(String url,
			Map<String, String> params, String encoding)
			throws NetworkException {
		try {
			return OkHttpUtil.postFile(url, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Only exceptions thrown while OkHttpUtil.asyncPost itself runs reach these handlers. The
	 * callback is passed on and never invoked here, so for such a failure the caller gets a thrown
	 * NetworkException from this class, not a callback.
	 */
	@Override
	public void asyncPost(String url, Map<String, String> params,
			String encoding, final NetWorkCallBack callBack)
			throws NetworkException {
		try {
			OkHttpUtil.asyncPost(url, params, encoding, callBack);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Same pattern as asyncPost. Nothing here checks the callback, so a null callback is still
	 * forwarded.
	 */
	@Override
	public void asyncGet(String url, Map<String, String> params,
			String encoding, final NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncGet(url, params, encoding, callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Passes null for the header map and puts filePath and fileID in the argument slots that
	 * asyncPostFileNew fills with fileKey and fileName. Both async upload forms therefore end in
	 * the same OkHttpUtil.asyncPostFile call.
	 */
	@Override
	public void asyncPostFile(String url,
			Map<String, String> params, String filePath, String fileID, InputStream stream,
			String encoding, NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncPostFile(url, null, params, filePath, fileID, stream, encoding,
					callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	public BaseResponse get(String url,
			Map<String, String> head, Map<String, String> params,
			String encoding) throws NetworkException {
		try {
			return OkHttpUtil.get(url, head, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * The header map comes before params, matching the interface order, and both maps are
	 * forwarded as given.
	 */
	@Override
	public void asyncGet(String url,
			Map<String, String> head, Map<String, String> params,
			String encoding, final NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncGet(url, head, params, encoding, callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Ends in the same OkHttpUtil.post call that the two-map postNew uses.
	 */
	@Override
	public BaseResponse post(String url,
			Map<String, String> head, Map<String, String> params,
			String encoding) throws NetworkException {
		try {
			return OkHttpUtil.post(url, head, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Shares its OkHttpUtil.asyncPost call with the two-map asyncPostNew.
	 */
	@Override
	public void asyncPost(String url,
			Map<String, String> head, Map<String, String> params,
			String encoding, final NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncPost(url, head, params, encoding, callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Raw-typed twin of post with head and params. Both reach the same OkHttpUtil.post call, and
	 * nothing here checks that keys and values are Strings.
	 */
	@Override
	public BaseResponse postNew(String url, Map head,
			Map params, String encoding) throws NetworkException {
		try {
			return OkHttpUtil.post(url, head, params, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Raw-map twin of the header-map asyncPost, ending in the same helper call.
	 */
	@Override
	public void asyncPostNew(String url, Map head,
			Map params, String encoding, final NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncPost(url, head, params, encoding, callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Unlike asyncPostFile, this forwards the caller's header map instead of null. The stream is
	 * handed over without being read or closed here.
	 */
	@Override
	public void asyncPostFileNew(String url, Map head,
			Map params, String fileKey, String fileName, InputStream stream,
			String encoding, NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncPostFile(url, head, params, fileKey, fileName, stream, encoding,
					callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Synchronous upload. The returned BaseResponse comes from the seven-argument
	 * OkHttpUtil.postFile, not the three-argument one that postFile uses.
	 */
	@Override
	public BaseResponse postFileNew(String url, Map head,
			Map params, String fileKey, String fileName, InputStream stream,
			String encoding) throws NetworkException {
		try {
			return OkHttpUtil.postFile(url, head, params, fileKey, fileName, stream, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Here head is a String placed after params, and the argument types (Map, String) select a
	 * different OkHttpUtil.get overload from the two-map get.
	 */
	@Override
	public BaseResponse getNew(String url, Map params,
			String head, String encoding) throws NetworkException {
		try {
			return OkHttpUtil.get(url, params, head, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Async form of getNew, with the same params-then-String-head order.
	 */
	@Override
	public void asyncGetNew(String url, Map params,
			String head, String encoding, final NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncGet(url, params, head, encoding, callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * POST with params first and a String head, using the matching OkHttpUtil.post overload.
	 */
	@Override
	public BaseResponse postNew(String url, Map params,
			String head, String encoding) throws NetworkException {
		try {
			return OkHttpUtil.post(url, params, head, encoding);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

	/**
	 * Async counterpart of the String-head postNew, with the same exception translation.
	 */
	@Override
	public void asyncPostNew(String url, Map params,
			String head, String encoding, final NetWorkCallBack callback)
			throws NetworkException {
		try {
			OkHttpUtil.asyncPost(url, params, head, encoding, callback);
		} catch (SocketException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(2, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw new NetworkException(e.getMessage());
		}
	}

}
