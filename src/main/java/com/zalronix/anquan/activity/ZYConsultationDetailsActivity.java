package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.api.AddFavoriteApi;
import com.zalronix.anquan.api.InformationDetailsApi;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.network.CallbackResponseHandler;

/**
 * 资讯详情：extras Title, Url (the page shown) and RelationId (the news id, as a String). Opening
 * the page reports it to the server, which keeps it in the reading history; the title bar's
 * action adds it to the favourites.
 */
public class ZYConsultationDetailsActivity extends BaseActivity {

    /**
     * News favourites go with this FenLei/TableType, news reading records with the table name
     * "ZiXunRecords".
     */
    public static final String FAVORITE_TYPE = "ZiXun";

    private WebView webView;
    private String relationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_details;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {
        relationId = getIntent().getStringExtra("RelationId");
        ((TextView) findViewById(R.id.top_title_right_content_tv)).setText(getIntent().getStringExtra("Title"));
        findViewById(R.id.top_title_right_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.top_title_right_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites belong to a user: without a login the server answers code "100",
                // which leads to the login screen.
                new AddFavoriteApi().addFavorite(FAVORITE_TYPE, relationId, FAVORITE_TYPE,
                        new CallbackResponseHandler<ZYAddressDelete>(ZYConsultationDetailsActivity.this));
            }
        });
        webView = (WebView) findViewById(R.id.consultation_details_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("Url");
        if (url != null) {
            webView.loadUrl(url);
        }
        // The tag keeps this answer apart from the favourite's: nothing of it is shown.
        new InformationDetailsApi().getInformationDetails(relationId, "9",
                new CallbackResponseHandler<ZYInformationDetails>("details", this));
    }

    /**
     * The favourite's answer: the server's message.
     */
    @Override
    public void onSuccess3(ZYBaseHttpBean bean) {
        showMessage(bean.getErrMsg());
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
