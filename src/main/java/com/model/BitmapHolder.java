package com.model;

import android.graphics.Bitmap;

public class BitmapHolder {
	private Bitmap bm=null;
	public BitmapHolder() {
		
		
	}
	// Recycles the previously held bitmap when it is replaced by a different one
	public void setBm(Bitmap _bm){
		synchronized (this) {
			// Skipping the same bitmap avoids recycling the one about to be stored; already
			// recycled ones are left alone.
			if(bm!=null&&bm!=_bm&&!bm.isRecycled()){
				bm.recycle();
				bm = null;
			}
			bm=_bm;
		}
	}
	
	// Releases the reference without recycling the bitmap
	public void drop(){
		synchronized (this) {
			bm = null;
		}
	}
	public Bitmap getBm() {
		synchronized (this) {
			return bm;
		}
	}
	
	
}
