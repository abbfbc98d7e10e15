package app.address.service;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.vo.AddressData;
import com.pelralia.siter.manager.model.vo.CountryData;
import com.pelralia.siter.manager.model.vo.StateData;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 地址服务接口
 */
public interface AddressApi {
    /**
     * Each method is a Kotlin suspend function. It returns either the result or the suspension
     * marker, and then resumes the last argument later. Only uploadFile wraps its result in
     * BaseResponse.
     */
    Object uploadFile(String filePath, File photo, Continuation<? super BaseResponse<String>> $completion);

    Object getAddress(String id, String rule, String name, Continuation<? super AddressData> $completion);

    Object getCountries(String timestamp, String param, Continuation<? super List<CountryData>> $completion);

    Object getStates(String id, Continuation<? super List<StateData>> $completion);

    Object findAddress(String id, String rule, String name, Continuation<? super AddressData> $completion);

    Object queryAddressName(String id, String rule, Continuation<? super String> $completion);

    Object getStatesByCountry(String id, Continuation<? super List<StateData>> $completion);
}
