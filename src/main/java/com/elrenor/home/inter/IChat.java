/*
 * A callback contract for a chat or house screen. It reports message state and errors, reloads an
 * adapter, hands off to threads, and passes house detail Amounts together with the
 * FragmentTransaction to use.
 */
package com.elrenor.home.inter;

import android.support.v4.app.FragmentTransaction;

import com.elrenor.home.vo.Amount;
import com.elrenor.home.vo.MyHouseRe;
import com.elrenor.home.vo.NullDataVo;

/**
 * 接口
 */
public interface IChat {

	void firshMessage(boolean istrue);
	
	void loadAdapter();
	
	void otherThread();
	
	void runThread(NullDataVo nullDataVo);

	void erroMessage(String massage);

	void getHouseDetail(Amount amount, FragmentTransaction transaction);

	void getHouseDetails(Amount amount, FragmentTransaction transaction);

	void GetMasterHouses(MyHouseRe myhouseRe);
}
