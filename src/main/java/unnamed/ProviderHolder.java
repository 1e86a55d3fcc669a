package unnamed;

public class ProviderHolder
{
    public final RecvTxMessage2 provider;

    private ProviderHolder( RecvTxMessage2 provider )
    {
        this.provider = provider;
    }

    // Constructor used by the owning message; the second argument is not used
    public ProviderHolder( RecvTxMessage2 provider, ProviderHolderAccess access )
    {
        this( provider );
    }
}
