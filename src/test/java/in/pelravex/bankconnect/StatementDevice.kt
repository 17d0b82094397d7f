package `in`.pelravex.bankconnect

import com.valteto.mobile.hfc.testing.Phone
import com.valteto.mobile.hfc.testing.Work
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileInputStream

/** What a phone gives the bank-connect screens: statement files to pick, a PDF renderer, WorkManager. */
object StatementDevice {
    lateinit var dir: File

    /** a folder for the statements, and WorkManager as its library would start it */
    fun install(context: Context) {
        dir = File(context.cacheDir, "statements").apply { mkdirs() }
        Phone.validateNetwork(context)
        Work.start(context)
    }

    /** a bank statement stating its period, locked with [password] when given */
    fun statement(name: String, from: String, to: String, password: String? = null): File {
        PDDocument().use { doc ->
            val page = PDPage()
            doc.addPage(page)
            PDPageContentStream(doc, page).use {
                it.beginText()
                it.setFont(PDType1Font.HELVETICA, 12f)
                it.newLineAtOffset(50f, 700f)
                it.showText("Statement period: $from to $to")
                it.endText()
            }
            if (password != null) doc.protect(StandardProtectionPolicy("owner-$password", password, AccessPermission()))
            doc.save(File(dir, name))
        }
        return File(dir, name)
    }
}

/** The platform's PDF renderer (native, absent here): opens a PDF, refuses a locked one as Android does. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val pdf = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!pdf.startsWith("%PDF")) throw java.io.IOException("not a PDF")
        if (pdf.contains("/Encrypt")) throw SecurityException("password required or incorrect password")
    }

    @Implementation
    protected fun close() {
    }
}
