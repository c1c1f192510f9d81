/*
 * Shows three horizontal image strips for a DisrButorDetaiBean taken from the fragment arguments:
 * business license, qualification certificate and honor certificate URLs. initData first builds
 * one adapter and one horizontal LinearLayoutManager per RecyclerView over an empty list. Then,
 * when a bean is present, it fills each list from the bean and notifies that list's adapter. The
 * number suffix ties each list, adapter and RecyclerView together, and the three groups are
 * independent of each other.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.CompanyDetailImageAdpater;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;

import java.util.ArrayList;
import java.util.List;

public class CompanydetailFragment2 extends BaseFragment {

    @BindView(R.id.recyclerview_1)
    RecyclerView recyclerview_1;
    @BindView(R.id.recyclerview_2)
    RecyclerView recyclerview_2;
    @BindView(R.id.recyclerview_3)
    RecyclerView recyclerview_3;

    /**
     * Each list is handed to its adapter's constructor and afterwards only changed in place, never
     * reassigned, so the field keeps pointing at the object passed to the adapter.
     */
    private List<String> image1 = new ArrayList<>();
    private List<String> image2 = new ArrayList<>();
    private List<String> image3 = new ArrayList<>();
    private CompanyDetailImageAdpater adpater1 ;
    private CompanyDetailImageAdpater adpater2;
    private CompanyDetailImageAdpater adpater3;
    private DisrButorDetaiBean mdata;

    @Override
    public View initView(Context context) {

        return LayoutInflater.from(mContext).
                inflate(R.layout.fragment_companydetail2, null);

    }

    @Override
    protected void initData() {
        super.initData();

        mdata = (DisrButorDetaiBean) getArguments().getSerializable("intent_data");

        // Three separate managers are needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapters are attached while their lists are still empty, so the strips show nothing
        // until the bean's URLs are copied in below.
        adpater1 = new CompanyDetailImageAdpater(mContext, image1);
        recyclerview_1.setLayoutManager(linearLayoutManager);
        recyclerview_1.setItemAnimator(new DefaultItemAnimator());
        recyclerview_1.setAdapter(adpater1);

        adpater2 = new CompanyDetailImageAdpater(mContext, image2);
        recyclerview_2.setLayoutManager(linearLayoutManager2);
        recyclerview_2.setItemAnimator(new DefaultItemAnimator());
        recyclerview_2.setAdapter(adpater2);

        adpater3 = new CompanyDetailImageAdpater(mContext, image3);
        recyclerview_3.setLayoutManager(linearLayoutManager3);
        recyclerview_3.setItemAnimator(new DefaultItemAnimator());
        recyclerview_3.setAdapter(adpater3);

        if(mdata != null){

            // Only a non-empty URL list replaces a strip's contents, and an empty one leaves that
            // strip empty. For example, two license URLs give image1 two entries, and adpater1 is
            // told to redraw.
            if(mdata.getBusinessLicenseUrl().size() > 0){
                image1.clear();
                image1.addAll(mdata.getBusinessLicenseUrl());
                adpater1.notifyDataSetChanged();
            }

            if(mdata.getQualificatyCertificateUrl().size() > 0){
                image2.clear();
                image2.addAll(mdata.getQualificatyCertificateUrl());
                adpater2.notifyDataSetChanged();
            }

            if(mdata.getHonorCertificateUrl().size() > 0){
                image3.clear();
                image3.addAll(mdata.getHonorCertificateUrl());
                adpater3.notifyDataSetChanged();
            }
        }
    }
}
