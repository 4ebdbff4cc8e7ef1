/*
 * Turns encoded key specs into BCNHPrivateKey and BCNHPublicKey objects, and turns those keys back
 * into specs. The JCA engine methods parse PKCS#8 or X.509 bytes into PrivateKeyInfo or
 * SubjectPublicKeyInfo, then pass them to the public generatePrivate and generatePublic. Those two
 * wrap the parsed structure in a key and also serve callers that already hold parsed ASN.1.
 * engineGetKeySpec goes the other way by wrapping the key's own encoding. No fields are kept, so
 * calls need no particular order.
 */
package brireno;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.jcajce.provider.newhope.BCNHPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.newhope.BCNHPublicKey;

/**
 * Serves both JCA key factory calls on encoded specs and direct conversion of parsed ASN.1 key
 * info into BrireNo key objects.
 */
public class BrireNoKeyFactory
    extends KeyFactorySpi
    implements AsymmetricKeyInfoConverter
{
    public BrireNoKeyFactory()
    {
    }

    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
        throws IOException
    {
        // An IOException from building the key reaches the caller unchanged here, whereas
        // engineGeneratePrivate converts it to InvalidKeySpecException.
        return new BCNHPrivateKey(keyInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
        throws IOException
    {
        return new BCNHPublicKey(keyInfo);
    }

    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoding = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
            try
            {
                // The bytes are first read as an ASN.1 primitive and then as PrivateKeyInfo, so
                // both malformed bytes and a failure while building the key end in the catch
                // below.
                PrivateKeyInfo pki = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoding));
                return generatePrivate(pki);
            }
            catch (Exception e)
            {
                // Only the exception's string form is kept in the new message, and it is not
                // attached as a cause.
                throw new InvalidKeySpecException(e.toString());
            }
        }

        // Any other spec type is rejected here with its class named, including an
        // X509EncodedKeySpec passed by mistake.
        throw new InvalidKeySpecException(
            "Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    public PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encoding = ((X509EncodedKeySpec)keySpec).getEncoded();
            try
            {
                // Unlike the private path, the raw byte array goes straight to getInstance.
                SubjectPublicKeyInfo pki = SubjectPublicKeyInfo.getInstance(encoding);
                return generatePublic(pki);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        // This message shows the spec object's toString, not its class.
        throw new InvalidKeySpecException(
            "Unknown key specification: " + keySpec + ".");
    }

    public final KeySpec engineGetKeySpec(
        Key key,
        Class keySpec)
        throws InvalidKeySpecException
    {
        // A BrireNo key with a spec class it cannot produce falls through to the final throw. Only
        // the matching encoded spec class or a subclass of it is accepted.
        if (key instanceof BCNHPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                // The spec just wraps the bytes returned by the key's getEncoded.
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BCNHPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            // Keys of any other class are rejected before the requested spec class is checked.
            throw new InvalidKeySpecException(
                "Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: "
            + keySpec + ".");
    }

    public final Key engineTranslateKey(
        Key key)
        throws InvalidKeyException
    {
        // Only BrireNo keys pass, returned as the same instance.
        if (key instanceof BCNHPrivateKey || key instanceof BCNHPublicKey)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }
}
