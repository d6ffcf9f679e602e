/*
 * Binds a list of ArticleBean objects to list rows, showing each article's title, description,
 * date, author name and author icon. A row layout is inflated only when the list gives no view to
 * reuse, and its child views are cached in a ViewHolder stored as the row's tag. A Roboto typeface
 * is loaded from assets once in the constructor and applied to the four text views of each newly
 * inflated row. getView fills a row by reading the bean at its position and loading the icon with
 * Glide from a server address.
 */
package com.eldator.topschool.listadapter;

import com.eldator.services.WebService;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldator.topschool.R;
import com.eldator.topschool.articles.ArticleBean;

import java.util.ArrayList;

/**
 * Source : This class is used for Article Page list items
 * Aim : To display the Column to the application users 
 */
public class ArticleListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ArticleBean> articleList;
    Typeface custom_font;

    public ArticleListAdapter(Context mContext, ArrayList<ArticleBean> articleList) {
        this.mContext = mContext;
        this.articleList = articleList;
        // The typeface is created once here, so getView reuses the same Typeface object for every
        // row instead of reading the font asset again for each row.
        custom_font = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    @Override
    public Object getItem(int position) {
        return articleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so row ids cannot tell rows apart; callers must use the
        // position or getItem.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // A non-null view is a recycled row that already carries its ViewHolder in its tag, so
        // view lookup and typeface setup happen only for newly inflated rows.
        if(view==null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.article_display_list_item,null);
            viewHolder = new ViewHolder();
            viewHolder.titleTextView =(TextView)view.findViewById(R.id.article_title);
            viewHolder.descriptionTextView =(TextView)view.findViewById(R.id.article_description_text);
            viewHolder.dateTextView =(TextView)view.findViewById(R.id.article_pub_date_text);
            viewHolder.authorNameTextView =(TextView)view.findViewById(R.id.article_author_text);
            viewHolder.authorIconImgView =(ImageView) view.findViewById(R.id.article_author_icon);
            viewHolder.titleTextView.setTypeface(custom_font);
            viewHolder.descriptionTextView.setTypeface(custom_font);
            viewHolder.dateTextView.setTypeface(custom_font);
            viewHolder.authorNameTextView.setTypeface(custom_font);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // Title and description go through Html.fromHtml, so markup in the bean text is rendered
        // as styled text rather than shown as raw tags.
        viewHolder.titleTextView.setText(Html.fromHtml(articleList.get(position).getArticleTitle()));
        viewHolder.descriptionTextView.setText(Html.fromHtml(articleList.get(position).getArticleDescription()));
        viewHolder.dateTextView.setText(articleList.get(position).getArticleDate());
        viewHolder.authorNameTextView.setText(articleList.get(position).getArticleAuthorName());
        Uri iconUri = Uri.parse(articleList.get(position).getArticleAuthorIcon());
        // The icon path from the bean is turned into a full address by WebService.serverUrl, and
        // Glide then loads it into the row's ImageView.
        Glide.with(mContext).load(WebService.serverUrl(articleList.get(position).getArticleAuthorIcon())).into(viewHolder.authorIconImgView);
        return view;
    }
    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder{
       TextView titleTextView;
       TextView descriptionTextView;
       TextView  dateTextView;
       TextView authorNameTextView;
       ImageView authorIconImgView;
    }
}
