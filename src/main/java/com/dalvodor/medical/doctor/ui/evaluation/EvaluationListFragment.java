package com.dalvodor.medical.doctor.ui.evaluation;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.adapter.recyclerview.BaseRecyclerAdapter;
import cn.betatown.mobile.beitonelibrary.adapter.recyclerview.BaseViewHolderHelper;
import cn.betatown.mobile.beitonelibrary.base.BaseRecyclerFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.PingjiaRequest;
import com.dalvodor.medical.doctor.network.EvaluationBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * Variant of the evaluation list that uses the base recycler fragment's refresh and paging.
 */
public class EvaluationListFragment extends BaseRecyclerFragment {

    @Override
    protected void onRefresh() {
        // Refresh restarts from page 1; load-more requests the next page.
        GetUserEstimate();
    }

    @Override
    protected void onLoadMore() {
        GetUserEstimate();
    }
    public void refreshData() {
        //请求数据
        refreshLayout.autoRefresh(200);
    }
    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        refreshData();
    }

    private void GetUserEstimate() {
        PingjiaRequest request=new PingjiaRequest();
        // The base fragment's current page with size 10 and no score filter, so every call
        // returns ten evaluations of all scores.
        request.current=mCurrentPage+"";
        request.scores="";             //传空值表示全部
        request.size="10";
        BaseProvider.request(new HttpRequest(request)
                        .build(getActivity()),
                new OnStringCallback() {
                    @Override
                    public void onResult(Object data) {
                        // Logged via string concatenation, which is safe for a null result.
                        Log.d("data","onResult="+data);
                        if(data!=null){
                            if(data.toString().length()>0){
                                EvaluationBean bean=new Gson().fromJson(data.toString(),EvaluationBean.class);
                                // A reply without data (an error, such as an expired session) leaves the list.
                                if (bean.getData() == null) return;
                                List<EvaluationBean.DataBean.RecordsBean> list =bean.getData().getRecords();
                                // Each page goes to the base class as a whole; whether it replaces
                                // or appends is up to setData.
                                setData(list);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        Log.d("data","onError="+message);
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        Log.d("data","onFailed="+message);
                    }
                });
    }
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return new EvaluationListAdapter(recyclerView);
    }

    /**
     * Each item is a single record.
     */
    class EvaluationListAdapter extends BaseRecyclerAdapter<EvaluationBean.DataBean.RecordsBean> {
         public EvaluationListAdapter(RecyclerView recyclerView) {
             super(recyclerView, R.layout.item_doctor_evaluation);
         }

        @Override
        protected void fillData(BaseViewHolderHelper helper, int position, EvaluationBean.DataBean.RecordsBean item) {
            // Logs the record's content; no view is filled.
            Log.d("helper","=="+item.getContent());
        }


    }
}
