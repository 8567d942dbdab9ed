package com.elrenor.home.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares a web page link to WeChat (friend or moments) or to QQ. A screen may fetch the thumbnail
 * ahead with getBitmapFresco; a share without its own image uses that thumbnail, or the app logo.
 */
public class ShareTool {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * Thumbnail side in pixels; images are squeezed to this square regardless of their shape.
     */
    private static final int THUMB_SIZE = 150;

    /** Thumbnail fetched by the last getBitmapFresco call, null until it arrives. */
    private static Bitmap thumb;

    private interface ThumbCallback {
        void onThumb(Bitmap bitmap);
    }

    /**
     * Drops the previous screen's thumbnail and fetches the one at imgUrl for the next share.
     */
    public static void getBitmapFresco(String imgUrl, Context context) {
        // Cleared first, so a share on this screen never uses the previous screen's image; until
        // the fetch arrives the logo is used.
        thumb = null;
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        fetchThumb(imgUrl, context, new ThumbCallback() {
            @Override
            public void onThumb(Bitmap bitmap) {
                thumb = bitmap;
            }
        });
    }

    /**
     * Sends the link to WeChat: scene 0 to a friend, 1 to moments. With imgUrl the image there is
     * fetched first and used as the thumbnail.
     */
    public static void wechatShare(final int scene, final Context context, final String title,
            final String content, final String url, String imgUrl) {
        // Without imgUrl the share goes at once, with the prefetched thumbnail or the logo.
        if (TextUtils.isEmpty(imgUrl)) {
            sendToWechat(scene, context, title, content, url, thumb);
            return;
        }
        fetchThumb(imgUrl, context, new ThumbCallback() {
            @Override
            public void onThumb(final Bitmap bitmap) {
                // The callback runs on whichever thread delivers the result, so the send is moved
                // to the main thread; a failed fetch still shares, with the logo.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendToWechat(scene, context, title, content, url, bitmap);
                    }
                });
            }
        });
    }

    /**
     * Hands title, content and link to QQ as a text share. There is no QQ SDK in the app, so the
     * image cannot be sent along; without QQ installed a toast says so.
     */
    public static void qqShare(Context context, String title, String content, String url, String imgUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Restricts the share to QQ; resolveActivity returns null when QQ is not installed.
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The link travels inside the text, after title and content.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    private static void sendToWechat(int scene, Context context, String title, String content,
            String url, Bitmap image) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID);
        // Registered before every send, so no earlier setup is needed.
        api.registerApp(WECHAT_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (image == null) {
            // Decoded again for every share that falls back to the logo.
            image = BitmapFactory.decodeResource(context.getResources(), R.drawable.lezuloginduang);
        }
        msg.setThumbImage(image);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds, distinct per send, identify the request in WeChat's answer.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any scene other than 0 goes to moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Fetches the image at url through Fresco and reports a scaled copy, or null on failure.
     */
    private static void fetchThumb(String url, Context context, final ThumbCallback callback) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, context);
        // CallerThreadExecutor runs the callbacks on the pipeline's delivering thread, not the
        // main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The scaled copy is made inside the callback, as the pipeline may recycle its
                // bitmap afterwards.
                callback.onThumb(bitmap == null ? null : ImageTool.scaleImg(bitmap, THUMB_SIZE, THUMB_SIZE));
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // Failure reports null, so a share still goes out, with the logo.
                callback.onThumb(null);
            }
        }, CallerThreadExecutor.getInstance());
    }
}
