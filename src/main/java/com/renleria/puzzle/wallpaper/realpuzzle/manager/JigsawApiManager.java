/*
 * Talks to the game server over libGDX networking. Commands go out as a POST: doSendCommand turns
 * the parameters into JSON and wraps them, sendApiCommand sends the body, and
 * processSuccessRequest parses a 2xx reply into OK or NOK callbacks. Photo downloads use GET;
 * doDownloadPhoto saves the bytes to disk through the photo manager. Every network callback is
 * posted to the main loop. The shared lastDownloadRequest field lets cancelDownloadIfApplicable,
 * or a newer download, silence the callbacks of an older request.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.utils.Json;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.ApiGetRequestCallback;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.ApiPostRequestCallback;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.GameRawResponse;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.JigsawGenericParams;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.MobileCommandWrapper;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.finishedmatch.JigsawFinishedMatchParams;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawServerCommandType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

/**
 * Sends commands to the game server and downloads photos. Results are
 * delivered to the given callbacks.
 */
public class JigsawApiManager {

	private final JigsawGame jigsawGame;
	/**
	 * The same mapper serializes outgoing parameters and parses POST responses.
	 */
	private final Json jsonMapper;

	/** null when no download is pending, or it has been cancelled */
	private Net.HttpRequest lastDownloadRequest;
	/**
	 * Time of the last finished-match send, used to throttle those sends to one per second.
	 */
	private long lastSendMatchFinishedDataMs = 0;
	private long lastSendMatchLoadStateDataMs = 0;

	public JigsawApiManager(JigsawGame jigsawGame) {
		this.jigsawGame = jigsawGame;
		this.jsonMapper = new Json();
	}

	/**
	 * Posts the command data to the server API.
	 * 
	 * @param uiCallback
	 *            object that's called with errors or responses. These calls
	 *            are posted on the main loop.
	 */
	private void sendApiCommand(final String commandData, final ApiPostRequestCallback uiCallback) {
		// Sends a POST to the fixed API server with the wrapped command JSON as its body, with a
		// 25 second timeout.
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
		httpRequest.setUrl(JigsawConfigConstants.ROTTZ_API_SERVER);
		httpRequest.setContent(commandData);
		httpRequest.setTimeOut(25 * 1000);
		Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				final String responseString;
				final HttpStatus responseStatus;
		        // Reading the response can throw when the server does not answer properly. The
		        // caller then gets onCommException instead of a crash on the network thread.
		        try {
					responseString = httpResponse.getResultAsString();
		        	responseStatus = httpResponse.getStatus();
		        }
		        catch(Exception e) {
					JigsawErrorManager.logHandledException("API_NPE_ON_HTTP_RESPONSE", "Prolly server not responding - libgdx bug", e);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							uiCallback.onCommException(e);
						}
					});
					return;
		        }
				// Only statuses from 200 to 299 count as success. For example, 204 is parsed and
				// 304 is reported as a comm exception.
				if (responseStatus.getStatusCode() > 199 && responseStatus.getStatusCode() < 300) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							// Parsing and the OK/NOK dispatch run on the main loop, not on the
							// network thread.
							processSuccessRequest(responseString, responseStatus, uiCallback);
						}
					});
				} else {
					JigsawErrorManager.logHandledException("API_HANDLE_HTTP_RESP_NOT_SUCCESS_200", "Status[" + responseStatus.getStatusCode() + "]  Text[" + responseString + "]");
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							uiCallback.onCommException(new RuntimeException("HTTP non-success return"));
						}
					});
				}
			}

			@Override
			public void failed(Throwable t) {
				JigsawErrorManager.logHandledException("API_SEND_HTTP_ERROR", t);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						uiCallback.onCommException(t);
					}
				});
			}

			@Override
			public void cancelled() {
				// Cancellation reaches the callback as onCommException(null), so implementations
				// must accept a null throwable.
				JigsawErrorManager.logHandledException("API_SEND_HTTP_CANCELLED");
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						uiCallback.onCommException(null);
					}
				});
			}
		});
	}

	/**
	 * Sends a GET request; callback calls are posted on the main loop.
	 */
	private Net.HttpRequest sendGetRequest(final String httpUrl, final boolean parseResultToString, final ApiGetRequestCallback uiCallback) {
		// Sends a GET with a 15 second timeout and returns the request at once so the caller can
		// cancel it. Results arrive later on the main loop.
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
		httpRequest.setUrl(httpUrl);
		httpRequest.setTimeOut(15 * 1000);
		Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				final byte[] rawResultBytes = httpResponse.getResult();
				final HttpStatus responseStatus = httpResponse.getStatus();
				// The body is only converted to text when asked for; photo downloads pass false
				// and use the raw bytes.
				final String responseString;
				if (parseResultToString) {
					responseString = httpResponse.getResultAsString();
				} else {
					responseString = null;
				}

				// The success range is the same 200 to 299 as for POST.
				if (responseStatus.getStatusCode() > 199 && responseStatus.getStatusCode() < 300) {
					final String resultString = responseString;
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							uiCallback.onSuccess(resultString, rawResultBytes);
						}
					});
				} else {
					JigsawErrorManager.logHandledException("GET_HANDLE_HTTP_RESP_NOT_SUCCESS_200", "Status[" + responseStatus.getStatusCode() + "]  Text[" + responseString + "]");
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							uiCallback.onCommException(new RuntimeException("HTTP non-success return"));
						}
					});
				}
			}

			@Override
			public void failed(Throwable t) {
				JigsawErrorManager.logHandledException("GET_SEND_HTTP_ERROR", t);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						uiCallback.onCommException(t);
					}
				});
			}

			@Override
			public void cancelled() {
				JigsawErrorManager.logHandledException("GET_SEND_HTTP_CANCELLED");
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						// As with POST, a cancel is delivered as onCommException with a null
						// throwable.
						uiCallback.onCommException(null);
					}
				});
			}
		});

		return httpRequest;
	}

	private void processSuccessRequest(String responseText, HttpStatus responseStatus, ApiPostRequestCallback uiCallback) {
		// An empty body is treated as a server refusal: NOK with reason "NULL_RESPONSE" and no
		// response object.
		if (responseText == null || responseText.length() == 0) {
			String message = "API_NULL_RESPONSE";
			JigsawErrorManager.logHandledException(message);
			uiCallback.onResponseNOK("NULL_RESPONSE", null);
			return;
		}

		if (responseStatus.getStatusCode() > 199 && responseStatus.getStatusCode() < 300) {

			GameRawResponse cmdRawResponse;

			try {
				// JSON that does not match the response type is delivered as a comm exception, not
				// as NOK.
				cmdRawResponse = jsonMapper.fromJson(GameRawResponse.class, responseText);
			} catch (Exception e) {
				JigsawErrorManager.logHandledException("API_ERROR_PARSING_RESPONSE_JSON", "Status[" + responseStatus.getStatusCode() + "]  Text[" + responseText + "]");
				uiCallback.onCommException(e);
				return;
			}

			if (cmdRawResponse.contentsJSON != null && cmdRawResponse.contentsJSON.length() > 0) {
			}

			// The status is compared without regard to case, so "ok" also counts as success; any
			// other value passes the server's reason to onResponseNOK.
			if (cmdRawResponse.status.equalsIgnoreCase("OK")) {
				uiCallback.onResponseOK(cmdRawResponse);
			} else {
				uiCallback.onResponseNOK(cmdRawResponse.reason, cmdRawResponse);
			}
		} else {
			JigsawErrorManager.logHandledException("API_ERROR_HTTP_RESPONSE_NOT_SUCCESSFUL_200", "Status[" + responseStatus.getStatusCode() + "]  Text[" + responseText + "]");
			uiCallback.onCommException(null);
		}
	}

	/**
	 * Just a helper to convert parameter objects to JSON strings and invoke.
	 */
	private void doSendCommand(JigsawServerCommandType cmdType, JigsawGenericParams cmdParams, ApiPostRequestCallback uiCallback) {

		String jsonParams;
		try {
			// The parameters are serialized first and then embedded as a string inside the
			// wrapper. The server therefore receives JSON nested inside a JSON string field.
			jsonParams = jsonMapper.toJson(cmdParams);
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("API_PARAMS_JSON", e);

			if (jigsawGame != null && jigsawGame.runtimeManager != null) {
				jigsawGame.runtimeManager.reportFirebaseError("API_PARAMS_JSON", e);
			}
			uiCallback.onCommException(e);
			return;
		}

		String commandData;
		try {
			commandData = jsonMapper.toJson(new MobileCommandWrapper(cmdType.commandName, jsonParams));
		} catch (Exception e) {
			uiCallback.onCommException(e);
			return;
		}

		sendApiCommand(commandData, uiCallback);

	}

	/**
	 * Sends the finished board data to the server.
	 */
	public void doSendBoardFinishedMatchData(final ApiPostRequestCallback uiRemoteCallback) {
		// Drops calls made within a second of the last accepted one. For example, after a send at
		// 10000 ms, a call at 10500 returns silently and one at 11000 proceeds. A dropped call
		// never invokes the callback.
		if (lastSendMatchFinishedDataMs + 1000 > System.currentTimeMillis()) {
			// Do not allow more than 1 per second.
			return;
		}
		lastSendMatchFinishedDataMs = System.currentTimeMillis();

		JigsawFinishedMatchParams params = new JigsawFinishedMatchParams(jigsawGame.runtimeManager.getAppVersion(), jigsawGame.intraMatchManager.buildBoardFinishedString());
		doSendCommand(JigsawServerCommandType.MATCH_FINISHED, params, uiRemoteCallback);
	}

	/**
	 * Downloads a photo from the server and saves it to disk.
	 */
	public void doDownloadPhoto(final int photoId, final JigsawPhotoType photoType, final ApiGetRequestCallback uiCallback) {

		// Without a connection no request is made and lastDownloadRequest is left untouched. The
		// failure callback is still posted, so it arrives asynchronously like the other results.
		if (!jigsawGame.hasInternetConnection()) {
			jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
				@Override
				public void run() {
					uiCallback.onFailedNoInternet();
				}
			});
		} else {
			String photoFilename = JigsawUtil.buildDrawingFilenameServer(photoId, photoType);
			String urlOfImage = JigsawConfigConstants.JIGSAW_BASE_DOWNLOAD_URL + photoFilename;

			// lastDownloadRequest doubles as the cancellation marker. Each callback treats a value
			// other than its own request as "cancelled" and stays silent in that case; otherwise
			// it clears it.
			final Net.HttpRequest[] thisRequest = new Net.HttpRequest[1];
			// A one-element array holds the request because the listener has to be created before
			// sendGetRequest returns the request it compares against.
			thisRequest[0] = sendGetRequest(urlOfImage, false, new ApiGetRequestCallback() {

				@Override
				public void onFailedNoInternet() {
					if (lastDownloadRequest != thisRequest[0]) {
						return;
					}
					lastDownloadRequest = null;
					uiCallback.onFailedNoInternet();
				}

				@Override
				public void onSuccess(String resultString, byte[] rawResultBytes) {
					// Any other value in lastDownloadRequest, including null after a cancel, means
					// this download was cancelled or superseded.
					boolean downloadWasCancelled = lastDownloadRequest != thisRequest[0];
					if (!downloadWasCancelled) {
						lastDownloadRequest = null;
					}

					// A missing payload or one of 300 bytes or fewer is treated as a failed
					// download.
					if (rawResultBytes == null || rawResultBytes.length <= 300) {
						if (downloadWasCancelled) {
							return;
						}
						uiCallback.onCommException(null);
					} else {
						// Even a cancelled download is still decoded and saved; only the
						// notification to the caller is suppressed.
						Pixmap photoPixmap = new Pixmap(rawResultBytes, 0, rawResultBytes.length);

						boolean saveSucceed = JigsawApiManager.this.jigsawGame.photoManager.savePhotoToDisk(photoId, photoPixmap, photoType);

						if (saveSucceed) {
							if (downloadWasCancelled) {
								return;
							}
							uiCallback.onSuccess(resultString, rawResultBytes);
						} else {
							JigsawErrorManager.logHandledException("DOWNLOAD_ERR_FAILED_TO_SAVE_TO_DISK");
							if (downloadWasCancelled) {
								return;
							}
							uiCallback.onCommException(null);
						}
					}
				}

				@Override
				public void onCommException(Throwable t) {
					if (lastDownloadRequest != thisRequest[0]) {
						return;
					}
					lastDownloadRequest = null;
					uiCallback.onCommException(t);
				}
			});
			// Set after the request is sent. Because the callbacks are posted to the main loop,
			// they see this value when doDownloadPhoto itself runs on that loop. Starting a new
			// download replaces it, which silences the previous request's callbacks.
			lastDownloadRequest = thisRequest[0];
		}
	}
	
	public void cancelDownloadIfApplicable() {
		if (lastDownloadRequest != null) {
			// Clearing the field makes the listener's later cancel notification find a mismatch
			// and stay silent, so the caller is not told about its own cancel.
			Gdx.net.cancelHttpRequest(lastDownloadRequest);
			lastDownloadRequest = null;
		}
	}

}
