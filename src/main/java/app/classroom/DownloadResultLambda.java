package app.classroom;

import app.api.SortOrder;
import app.classroom.player.ExoMediaWrapper;

/**
 * Kind 0 picks one of two ExoMediaWrapper values. Any other kind pairs a String key with a
 * SortOrder.
 */
public final class DownloadResultLambda extends ed.i_2 implements ld.p_2 {
    public Object first;
    public Object second;
    public final int kind;

    public DownloadResultLambda(int arity, cd.e_2 cont, int kind) {
        super(arity, cont);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Each call builds a fresh instance so calls never share first or second. p3 is
                // ignored.
                DownloadResultLambda lambda = new DownloadResultLambda(4, (cd.e_2) p4, 0);
                lambda.first = p1;
                lambda.second = p2;
                return lambda.invokeSuspend(Yc.C_2.a);
            }
            default: {
                DownloadResultLambda lambda = new DownloadResultLambda(4, (cd.e_2) p4, 1);
                lambda.first = p1;
                lambda.second = p2;
                return lambda.invokeSuspend(Yc.C_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
                com.facebook.share.internal.d_2.G(input);
                ExoMediaWrapper first = (ExoMediaWrapper) this.first;
                ExoMediaWrapper second = (ExoMediaWrapper) this.second;

                // Prefer the first value and fall back to the second.
                if (first == null) {

                } else {
                    second = first;
                }

                // The result is null only when both inputs are null.
                return second;
            }
            default: {
                dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
                com.facebook.share.internal.d_2.G(input);
                String key = (String) this.first;
                SortOrder sortOrder = (SortOrder) this.second;

                // The key comes first and the sort order second in the result.
                return new Yc.l_2(key, sortOrder);
            }
        }
    }
}
