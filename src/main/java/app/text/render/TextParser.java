/*
 * Parses a string into a ParsedDocument: each call builds a fresh ParseStateMachine from the
 * ParserConfig, feeds it the input one line at a time, closes the open blocks, then lets every
 * parser extension process a ParseContext made from the collected references and processors. Lines
 * break at a line feed, a carriage return or the pair of them. A non-empty error list in the
 * config makes the call throw instead of returning the document.
 */
package app.text.render;

import app.ui.helpers.AuthProviderFactory;
import errors.ComposeRecomposer;
import extension.ParserExtension;
import options.ParseOptions;
import parser.ParseContext;
import parser.ParseStateMachine;
import setup.ParserConfig;
import tree.ParsedDocument;

import android.widget.TextView;

import com.google.android.gms.internal.measurement.e1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TextParser {
    public final TextView.BufferType bufferType;
    public final List<TextRenderHooks> visitors;
    public final ParserConfig config;
    public final e1_2 styleFactory;

    public TextParser(TextView.BufferType bufferType, ParserConfig parserConfig, e1_2 styleFactory, List<TextRenderHooks> extensions) {
        this.bufferType = bufferType;
        this.config = parserConfig;
        this.styleFactory = styleFactory;
        this.visitors = extensions;
    }

    // Parsing
    public final ParsedDocument parse(String input) {

        // fails on a null hook
        Iterator it = this.visitors.iterator();
        while (it.hasNext()) {
            TextRenderHooks visitor = (TextRenderHooks) it.next();
            visitor.getClass();
        }

        ParserConfig parserConfig = this.config;
        // This check comes after the hook loop, so a null hook is reported before a null input.
        if (input == null) {
            throw new NullPointerException("input must not be null");
        } else {

            Object defaults = ParseStateMachine.DEFAULTS;
            ParseStateMachine conversionEngine = new ParseStateMachine((ArrayList) parserConfig.extensions, (AuthProviderFactory) parserConfig.factory, (ArrayList) parserConfig.blockParsers);
            // Start of the part not yet processed; it moves past each break found.
            int lastPartStart = 0;
            while (true) {
                // index of the next '\n' or '\r', or -1 if there is none
                int lineBreak = -1;
                int i = lastPartStart;
                for (int i2 = i; i2 < input.length(); i2++) {
                    char charAt = input.charAt(i2);
                    if (charAt == '\n' || charAt == '\r') {
                        lineBreak = i2;
                        break;
                    }
                }

                if (lineBreak == -1) {
                    // The tail after the last break is processed when non-empty; for "a" followed
                    // by a line feed, the start already equals the length, so no empty last line
                    // is added, and empty input processes no line at all.
                    if (input.length() > 0 && (i == 0 || i < input.length())) {

                        String partToProcess = input.substring(i);
                        conversionEngine.processLine(partToProcess);
                    }

                    // Open blocks are closed once, after the last line, before the references and
                    // processors are read.
                    conversionEngine.closeBlocks(conversionEngine.current);

                    LinkedHashMap references = conversionEngine.references;
                    ArrayList processors = conversionEngine.processors;
                    ParseOptions parseOptions = new ParseOptions((ArrayList) processors, 23, (LinkedHashMap) references);

                    // getClass() here only fails with a NullPointerException when contextFactory
                    // is null.
                    conversionEngine.contextFactory.getClass();
                    ParseContext parsingOperation = new ParseContext(parseOptions);

                    Iterator refersToLinkReference = conversionEngine.extensions.iterator();
                    while (refersToLinkReference.hasNext()) {
                        ((ParserExtension) refersToLinkReference.next()).process(parsingOperation);
                    }
                    ParsedDocument result = (ParsedDocument) conversionEngine.root.value;

                    // Errors are checked only after the whole parse, so a non-empty list discards
                    // the finished document.
                    Iterator it2 = ((ArrayList) parserConfig.errors).iterator();
                    if (it2.hasNext()) {
                        throw ComposeRecomposer.toThrowable(it2);
                    }
                    return result;

                } else {
                    // For "a", carriage return, line feed, "b", the break is at 1 and the next
                    // start moves from 2 to 3; a line feed followed by a carriage return counts as
                    // two breaks with an empty line between.
                    conversionEngine.processLine(input.substring(lastPartStart, lineBreak));
                    lastPartStart = lineBreak + 1;
                    // treat "\r\n" as a single line break
                    if (lastPartStart < input.length() && input.charAt(lineBreak) == '\r' && input.charAt(lastPartStart) == '\n') {
                        lineBreak = lineBreak + 2;
                        lastPartStart = lineBreak;
                    }

                }

            } // end while

        } // end else
    } // end parse
} // end class TextParser
