/*
 * Holds resume state for AccountDeletionApi.deleteAccount, which is re-entered with this object.
 * owner is fixed at construction, while api, result and label stay mutable.
 */
package app.data.repo;

public final class LoadContinuation extends t9.c_2 {
    public AccountDeletionApi api;
    public Object result;
    public int label;
    public final AccountDeletionApi owner;

    public LoadContinuation(AccountDeletionApi accountDeletionApi, t9.c_2 continuation) {
        super(continuation);
        this.owner = accountDeletionApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteAccount(this);
    }
}
