/*
 * Wraps list payloads of element type T under five alternative field names; unset ones stay null.
 */
package appframe.network.response;

import java.util.List;

/**
 * 列表返回实体
 */
public class CommonListResponse<T> {
    public List<T> list;

    public List<T> rows;

    public List<T> inHospitalRecodeHisList;

    public List<T> partList;

    public List<T> outpatientSourceList;
}
