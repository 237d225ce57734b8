// Stand-in for the Ximalaya open SDK: the answer of a CommonRequest call, delivered on the main thread.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public interface IDataCallBack<T> {
  void onSuccess(T object);

  void onError(int code, String message);
}
