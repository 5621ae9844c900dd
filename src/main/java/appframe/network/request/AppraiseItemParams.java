package appframe.network.request;

/**
 * 一条就诊评价项
 */
public class AppraiseItemParams {
}
