/*
 * Lets a logged-in user edit a stored profile: nickname, gender, introduction and avatar. The
 * record comes from Tip.getUserInfo and is written back through the UserInfoDao from the
 * application's session. save stores text edits. The avatar runs through a chain: checkPermission,
 * getImg, onActivityResult for the pick, cutPic, onActivityResult for the crop, setImageOnUri and
 * updataPic, which uploads with Retrofit and stores the server's address. info, file, thisUri and
 * mActivity are shared along that chain, and onDestroy clears mActivity so late network callbacks
 * do nothing.
 */
package com.evdeto.augustone.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdeto.augustone.R;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.app.UserInfoDao;
import com.evdeto.augustone.bean.UpdataBean;
import com.evdeto.augustone.conn.RetrofitUtil;
import com.evdeto.augustone.dialog.DialogGender;
import com.evdeto.augustone.util.CropUtils;
import com.evdeto.augustone.util.FileUtilcll;
import com.evdeto.augustone.util.Tip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SetActivity extends AppCompatActivity {

    @BindView(R.id.a_save)
    TextView aSave;
    @BindView(R.id.s_head)
    RoundedImageView sHead;
    @BindView(R.id.l_put_nick)
    EditText lPutNick;
    @BindView(R.id.s_put_sex)
    TextView sPutSex;
    @BindView(R.id.l_put_introduce)
    EditText lPutIntroduce;
    private UserInfoDao dao;
    private UserInfo info;
    private Activity mActivity;
    /**
     * Set only by init when a user record exists; each edit path checks it and shows a
     * not-logged-in toast otherwise.
     */
    private boolean isLogin = false;
    /**
     * The pic.jpg file under the external card directory, created in checkPermission and used as
     * the crop output.
     */
    private File file;
    public Uri thisUri;
    private String pathImg;
    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult tell the permission
     * request, the gallery pick and the crop apart.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    private static final int FROM_PHOTO = 2;
    private static final int FROM_CROP = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        mActivity = this;
        // The DAO must exist before init, save or an upload callback writes the record.
        dao = MyApp.getInstance().getmDaoSession().getUserInfoDao();
        init();
    }

    private void init() {
        // A null record leaves isLogin false and the form empty.
        info = Tip.getUserInfo();
        if (info != null) {
            isLogin = true;
            String uri = info.getPicUri();
            if (uri != null && !uri.isEmpty()) {
                // Addresses starting with http, such as one stored after an upload, are loaded
                // with Glide; any other value is parsed and set directly as a local URI.
                if (uri.startsWith("http")) {
                    Tip.log("start http");
                    Glide.with(this)
                            .asDrawable()
                            .load(uri)
                            .into(sHead);
                } else {
                    sHead.setImageURI(Uri.parse(uri));
                }
            }
            lPutNick.setText(info.getNick());
            sPutSex.setText(info.getSex());
            lPutIntroduce.setText(info.getIntroduce());
        } else {
            Tip.toast(mActivity, "未登录");
        }
    }

    @OnClick({R.id.a_save, R.id.s_sex, R.id.s_head, R.id.s_put_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.s_sex:
            case R.id.s_put_sex:
                modifyTheGender();
                break;
            case R.id.s_head:
                modifyThePhoto();
                break;
            case R.id.a_save:
                save();
                break;
        }
    }

    private void save() {
        if (isLogin) {
            // The gender is taken from the label text, which the gender dialog updates when
            // dismissed.
            info.setSex(sPutSex.getText().toString());
            info.setNick(lPutNick.getText().toString());
            info.setIntroduce(lPutIntroduce.getText().toString());
            // thisUri, the pic.jpg URI, is set when the photo flow starts. It is cleared when the
            // pick or crop is cancelled and when an upload stores the server's address instead.
            if (thisUri != null) info.setPicUri(thisUri.toString());

            // Writes the edited record back; a successful upload may already have stored the new
            // avatar address.
            dao.update(info);
            try {
                // Waits half a second on the calling thread before closing; if interrupted, the
                // screen stays open.
                Thread.sleep(500);
                finish();
            } catch (InterruptedException e) {
            }
        } else
            Tip.toast(mActivity, "未登录");
    }

    private void modifyTheGender() {
        if (isLogin) {
            final DialogGender gender = new DialogGender(mActivity);
            gender.show();
            // On dismiss the label takes whatever getGender returns; the value reaches storage
            // only when save runs.
            gender.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    sPutSex.setText(gender.getGender());
                }
            });
        } else
            Tip.toast(mActivity, "未登录");
    }

    private void modifyThePhoto() {
        if (isLogin) {
            // 检查权限
            checkPermission();
        } else
            Tip.toast(mActivity, "未登录");
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Prepares the crop target before any permission check, so file and thisUri are set
        // however the flow continues.
        String path = Environment.getExternalStorageDirectory() + "/card/";

        File file0 = new File(path);
        if (!file0.exists()) file0.mkdirs();
        file = new File(path, "pic.jpg");
        if (Build.VERSION.SDK_INT < 24) {
            thisUri = Uri.fromFile(file);
        }
        //判断当前Android版本
        if (Build.VERSION.SDK_INT >= 24) {
            thisUri = FileProvider.getUriForFile(SetActivity.this,
                    mActivity.getPackageName() + ".fileprovider"
                    , file);
        }

        // Runtime permissions start at API 23; if either storage permission is missing, the
        // gallery opens later from onRequestPermissionsResult instead.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            int check1 = ContextCompat.checkSelfPermission(mActivity, mPermissionList[0]);
            int check2 = ContextCompat.checkSelfPermission(mActivity, mPermissionList[1]);
            if (check1 == PackageManager.PERMISSION_GRANTED && check2 == PackageManager.PERMISSION_GRANTED)
                getImg();
            else
                mActivity.requestPermissions(mPermissionList, REQUEST_PERMISSION_CODE);
        } else {
            getImg();
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // The first denied permission shows its name in a toast and stops the flow; the
            // gallery opens only if none is denied, which includes an empty result.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Tip.toast(mActivity, permissions[i] + "的权限申请失败，请自己手动设置");
                    return;
                }
            }
            getImg();
        }
    }

    /**
     * 开启相册获取图片
     */
    private void getImg() {
        // Asks a gallery app for one image; the answer comes back to onActivityResult as
        // FROM_PHOTO.
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setType("image/*");
        startActivityForResult(picture, FROM_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues the chain; any other result ends it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //从相册获取图片后
                case FROM_PHOTO:
                    if (data.getData() != null) {
                        // Below API 24 the picked URI is turned into a filesystem path and rebuilt
                        // as a file URI for the crop app; from 24 the picked URI is passed on as
                        // given.
                        if (Build.VERSION.SDK_INT < 24) {

                            pathImg = CropUtils.getPath(SetActivity.this, data.getData());
                            Tip.log("from photo: " + pathImg);
                            cutPic(Uri.parse("file:///" + pathImg));
                        } else {
                            Tip.log("from ** photo: " + pathImg);
                            cutPic(data.getData());
                        }

                    }
                    break;
                case FROM_CROP://返回裁剪后的数据
                    //这里是解析剪切后的图片
                    if (Build.VERSION.SDK_INT >= 24) {
                        setImageOnUri(thisUri);

                    } else {
                        if (data != null) {
                            setImageOnUri(data.getData());
                        } else {
                            Tip.toast(this, "没有获取到图片");
                        }
                    }
                    break;

            }
        } else {
            thisUri = null;
        }
    }

    /**
     * 剪裁图CUT
     * @param uri 文件的路径
     */
    private void cutPic(Uri uri) {
        if (uri != null) {
            // Starts the system crop action for a 1:1 square scaled to 200 by 200, written to
            // pic.jpg and also returned as data.
            Intent cuttingPicture = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= 24)
                cuttingPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cuttingPicture.setDataAndType(uri, "image/*");
            //授予读取权限
            cuttingPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cuttingPicture.putExtra("crop", "true");
            cuttingPicture.putExtra("scale", true);
            //X,Y的裁剪比例
            cuttingPicture.putExtra("aspectX", 1);
            cuttingPicture.putExtra("aspectY", 1);
            //图片的宽高
            cuttingPicture.putExtra("outputX", 200);
            cuttingPicture.putExtra("outputY", 200);
            // The output is a file URI on every API level, while from API 24 thisUri is the
            // content URI of the same file.
            cuttingPicture.putExtra("output", Uri.fromFile(file));
            cuttingPicture.putExtra("outputFormat", "jpg");
            cuttingPicture.putExtra("return-data", true);
            mActivity.startActivityForResult(cuttingPicture, FROM_CROP);

        } else {
            Tip.toast(mActivity, "图片地址错误");
        }
    }

    /**
     * 设置头像
     */
    private void setImageOnUri(Uri outUri) {
        try {
            // Decodes the image through the content resolver, saves a copy named baiding.jpg via
            // FileUtilcll.saveFile, and uploads that copy. A read failure is logged and shown as a
            // toast.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), outUri);
            if (bitmap != null) {
                String name = "baiding.jpg";
                String p = FileUtilcll.saveFile(this, name, bitmap);
                File f = new File(p);
                updataPic(f);
            }
        } catch (IOException e) {
            Tip.log("IOException: " + e.getMessage());
            Tip.toast(this, "没有获取到图片");
        }

    }

    /**
     * 更改 ---- 用户头像
     * @param file 图片文件
     */
    private void updataPic(File file) {
        // The user id comes from a freshly fetched record, not from info.
        UserInfo u = Tip.getUserInfo();
        String iid = u.getIid();
        // Sends two parts: the user id as a plain body, and the image file as the multipart field
        // images under the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), iid);
        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName(), rb);
        Call<UpdataBean> call = RetrofitUtil.getInstance().getConn().editImg(body, part);
        call.enqueue(new Callback<UpdataBean>() {
            @Override
            public void onResponse(Call<UpdataBean> call, Response<UpdataBean> response) {
                final UpdataBean bean = response.body();
                if (mActivity != null) {
                    // Retrofit gives no body for error statuses, so those go to onFailure wrapped
                    // in an HttpException, leaving one place to pick the message.
                    if (bean == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    String code = bean.getCode();
                    // Only code "200" counts as success; its data is the new avatar address, which
                    // is shown, put in info and written through the DAO at once, without waiting
                    // for save.
                    if (code.equals("200")) {
                        String uri = bean.getData();
                        Glide.with(mActivity)
                                .asDrawable()
                                .placeholder(R.color.colorAccent)
                                .error(R.color.colorAccent)
                                .load(uri)
                                .into(sHead);
                        info.setPicUri(uri);
                        thisUri = null;
                        dao.update(info);//重新保存用户信息
                        Tip.toast(mActivity, "更换成功！- -");
                    } else {
                        // Any other code shows the server's own message.
                        String msg = bean.getMsg();
                        Tip.toast(mActivity, msg + "**--");
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdataBean> call, Throwable t) {
                Tip.log("onFailure: " + t.getMessage());
                if (mActivity != null) {
                    // String.valueOf turns a null message into "null", so these checks never
                    // throw. A message with timeout is reported as a timeout, one with host as a
                    // network problem, and any other as a general request error.
                    if (String.valueOf(t.getMessage()).contains("timeout"))
                        Tip.toast(mActivity, "请求超时 -*-");
                    else if (String.valueOf(t.getMessage()).contains("host")) {
                        Tip.toast(mActivity, "请检查网络 *///* ");
                    } else Tip.toast(mActivity, "请求出错 ///");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a keyboard that the nickname or introduction field may have opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // With mActivity null, pending upload callbacks skip all UI and storage work after the
        // screen is gone.
        mActivity = null;
    }
}
