/*
 * Downloads images on its own background thread and hands each decoded Bitmap to a listener on the
 * thread of the supplied response Handler. queueThumbnail records the latest URL for a token in a
 * shared synchronized map and sends that token to the worker's Handler, which exists only after
 * the thread has started and its looper is ready. The worker fetches the bytes with PhotoFetcher,
 * decodes them and posts the delivery back. A result is delivered only if the token still maps to
 * the same URL string, so re-queueing or clearing a token discards downloads still in flight.
 */
package ir.selnerex.customer.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ThumbnailDownloader<Token> extends HandlerThread {
    private static final String TAG = "Download";
    private static final int MESSAGE_DOWNLOAD = 0;
    private Handler mHandler;
    /**
     * Latest URL per token. It is written by the caller's thread and read by both the worker and
     * the response thread, hence the synchronized wrapper.
     */
    Map<Token, String> requestMap = Collections.synchronizedMap(new HashMap<>());
    Handler mResponseHandler;
    Listener<Token> mListener;

    public interface Listener<Token>
    {
        void onThumbnailDownloaded(Token token , Bitmap thumbnail);
    }

    public void setListener(Listener<Token> listener) {
        mListener = listener;
    }

    public ThumbnailDownloader(Handler responseHandler) {
        super(TAG);
        mResponseHandler = responseHandler;
    }

    /**
     * Needs mHandler, so it only works after onLooperPrepared has run. Downloads already running
     * are then dropped by the check in the posted Runnable, because their token no longer maps to
     * a URL.
     */
    public void clearQueue() {
        mHandler.removeMessages(MESSAGE_DOWNLOAD);
        requestMap.clear();;
    }

    @Override
    protected void onLooperPrepared() {
        Log.d("PHOTO","onLooperPrepared.. ");
        // Created on the worker thread, so the no-argument Handler binds to this thread's looper
        // and handleMessage runs here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_DOWNLOAD) {
                    Token token = (Token) msg.obj;
                    Log.d("PHOTO","GOT A request for url : " + requestMap.get(token));
                    handleRequest(token);
                }
            }
        };
        // getLooper() can return before this runs, so a request queued meanwhile is sent now.
        synchronized (requestMap) {
            // Iterating a synchronizedMap's key set needs a manual lock on the map.
            for (Token token : requestMap.keySet()) mHandler.obtainMessage(MESSAGE_DOWNLOAD, token).sendToTarget();
        }
    }

    public void queueThumbnail(Token token , String url)
    {
        Log.i("PHOTO" , "got a url : "+ url + " token : " + token.toString());

        // Recorded before the null check, so a request made before the looper is ready is kept and
        // sent during onLooperPrepared.
        requestMap.put(token ,url);
        if(mHandler == null)
        {
            Log.d("PHOTO", "Handler null returned..");
            return;
        }
        mHandler.obtainMessage(MESSAGE_DOWNLOAD , token).sendToTarget();

    }

    private void handleRequest(final Token token)
    {
        Log.d("PHOTO","handle request ..");
        try {
            final String url = requestMap.get(token);

            // Null when the request was cleared or already delivered, so a leftover message does
            // nothing.
            if (url == null) {
                return;
            }

            byte[] bitmapBytes = new PhotoFetcher().getUrlBytes(url);
            // decodeByteArray returns null for bytes it cannot decode, and the listener then
            // receives a null bitmap.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes , 0 , bitmapBytes.length);
            Log.d("PHOTO", "Bitmap Created.." + url + bitmapBytes.length);

            mResponseHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A reference comparison. If the token was queued again, even with an equal
                    // URL, the map holds a new String object, so this result is dropped and the
                    // newer request delivers.
                    if (requestMap.get(token) != url) {
                        return;
                    }
                    // Removed before delivery so that any further message for this token returns
                    // early at the null check.
                    requestMap.remove(token);
                    // Needs setListener to have been called before the first result arrives.
                    mListener.onThumbnailDownloaded(token, bitmap);

                }
            });
        }catch(IOException e)
        {
            // After a failed download nothing is delivered and the token's mapping stays in the
            // map.
            Log.d("PHOTO" , "ERROOR downloading image" + e);
        }

    }
}
